package com.talvibex.laser.service.ims.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.common.enums.LancyWithB2cAppCodeMapEnum;
import com.talvibex.laser.service.ims.common.enums.LancyWithB2cMapEnum;
import com.talvibex.laser.service.ims.dao.UmUserinfoMapper;
import com.talvibex.laser.service.ims.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.ims.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.ims.domain.RsPropertiesDomain;
import com.talvibex.laser.service.ims.domain.RsPropertiesReDomain;
import com.talvibex.laser.service.ims.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ims.entity.AreaEntity;
import com.talvibex.laser.service.ims.entity.ImsEntity;
import com.talvibex.laser.service.ims.sap.entity.JsonEntity;
import com.talvibex.laser.service.ims.sap.executes.CALL;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.ims.utils.InitEntity;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {

    @Autowired
    private UmUserinfoMapper umUserinfoMapper;
    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);
    private static final String key = "member_code";
    private static final String code = "0000000";
    private static Map<String, List<String>> brandList = new HashMap<>();
    private static List<AreaEntity> areaList = AreaEntity.getAreaEntityList();
    private static Map<String, String> specGroupData = new HashMap<>();
    private static Map<String, Map<String, String>> brandCodeMap = new Hashtable<>();
    private static final String LAST_SYNCHRONOUS_TIME = "last_time";
    private static List<ImsEntity> imsEntityList = new ArrayList<>();
    private static JsonEntity jsonEntity = null;
    private static Map<String, String> brandContainer = new Hashtable<>();
    private static Map<String, String> specGroupContainer = new Hashtable<>();
    private static Map<String, String> goodsTypeContainer = new Hashtable<>();
    private static Map<String, String> classTreeContainer = new Hashtable<>();
    private static Map<String, String> class3TreeContainer = new Hashtable<>();
    private static Map<String, String> companyCode = new HashMap<>();
    private static Map<String, String> areaCode = new HashMap<>();
    ArrayList<RsResourceGoodsReDomain> arr = new ArrayList<>();
    public static final String like = "LIME";
    public static final String lancy = "LANCY";
    public static final String season = "5SEASON";
    public static final String areaDomain = "areaDomain.xlsx";
    public static final String city = "city.xlsx";
    public static final String userData = "demo01.xlsx";
    private static String SAP_REDIS = "sap";
    private static String GOODS_REDIS = "new_synchronous_goods";
    private static int expires = 2592000;

    /**
     * 自定义sql
     * @param sql
     * @throws SQLException
     * @throws ParseException
     */
    public void customSelectGoods(String sql) throws SQLException, ParseException {
        imsEntityList = InitEntity.customSql(sql);
        log.info("初始化的数据为：{}", JsonUtil.buildNonEmptyBinder().toJson(imsEntityList));
    }

    /**
     * 初始化商品
     */
    public void initGoods() throws SQLException, ParseException {
        // The remote value is the day of the previous run, in yyyy-MM-dd; when present only goods
        // changed since that day are loaded, otherwise a full load is done.
        String data = SupDisUtil.getRemot(GOODS_REDIS);
        imsEntityList = new ArrayList<>();
        if(!StringUtils.isEmpty(data)){
            Date date = DateUtils.parseDate(data, "yyyy-MM-dd");
            imsEntityList = InitEntity.init(date);
            // The marker is set right after loading, before any goods are saved, so a later
            // failure in the same run still advances it; expires is 2592000 seconds, i.e. 30 days,
            // after which the next run falls back to a full load.
            SupDisUtil.set(GOODS_REDIS, DateUtils.parseDate(new Date()), expires);
        }else{
            imsEntityList = InitEntity.init();
            SupDisUtil.set(GOODS_REDIS, DateUtils.parseDate(new Date()), expires);
        }
        log.info("初始化的数据为：{}", JsonUtil.buildNonEmptyBinder().toJson(imsEntityList));
    }


    /**
     * 根据spu获取商品
     * @param spu
     * @throws SQLException
     * @throws ParseException
     */
    public void getGoodsBySpu(String spu) throws SQLException, ParseException {
        imsEntityList = new ArrayList<>();
        // Replaces the shared list with just the goods of this SPU; the preceding reset has no
        // effect on the outcome.
        imsEntityList = InitEntity.init(spu);
        log.info("初始化的数据为：{}", JsonUtil.buildNonEmptyBinder().toJson(imsEntityList));
    }

    /**
     * 初始化SAP
     */
    public void initSap() throws SQLException, ParseException {
        // Result is kept in the static jsonEntity and reused by every per-company pass of the
        // current run.
        jsonEntity = CALL.callRfcExample();
        log.info("初始化的数据为jsonEntity ：{}", JsonUtil.buildNonEmptyBinder().toJson(jsonEntity));
    }


    /**
     * 商品同步
     */
    @Override
    public void goodsDataSynchronous(String spu, String memberCode) {
        try {
            // All sync runs share the static containers, imsEntityList and jsonEntity, so this
            // lock on the class serializes them; running two syncs in parallel would let one
            // overwrite the other's lists and maps mid-run.
            synchronized (DataSynchronousServiceImpl.class) {
                // Both spu and memberCode must be non-blank to sync a single SPU; if either is
                // blank the whole catalogue is synced, first the full/incremental run and then the
                // D03 run.
                if(StringUtils.isNotBlank(spu) && StringUtils.isNotBlank(memberCode)){
                    interfaceSynchronizationData(spu, memberCode);
                }else{
                    synchronizationData();
                    logger.info("莱茵商品同步");
                    synchronizationLyData();
                }
            }
        } catch (Throwable thrown) {
            // Every checked exception from the sync path is rethrown unchecked here, so callers
            // see the original failure rather than a boolean.
            throw rethrow$(thrown);
        }
    }

    private void synchronizationLyData() throws ParseException, SQLException, InterruptedException {
        // The D03 run keeps its own last-sync marker, under the goods key plus a fixed suffix,
        // separate from the marker used by initGoods.
        String data = SupDisUtil.getRemot(GOODS_REDIS + "_20000210397020");
        String sql = null;
        // With no stored marker the query takes every matching row; once a marker exists, only
        // rows with modified_time on or after that day are read.
        if (StringUtils.isBlank(data)) {
            sql = "SELECT article_name,brand,skc,sub_brand,spu,size_group,img_path,color,field3,field4,field5,list_price, product_line,year,wave,serial,style,theme,field11,field12,field14,field19,field20,field21,field32,net_weight,gross_weight, volume , product_season  FROM app.v_mst_article where  brand ='D03' and  sub_brand !='Z28'  and  sub_brand !='Z24'  and product_season >= '202101' and product_season <= '202204'";
        }else{
            Date date = DateUtils.parseDate(data, "yyyy-MM-dd");
            sql = "SELECT article_name,brand,skc,sub_brand,spu,size_group,img_path,color,field3,field4,field5,list_price, product_line,year,wave,serial,style,theme,field11,field12,field14,field19,field20,field21,field32,net_weight,gross_weight, volume , product_season  FROM app.v_mst_article where brand ='D03' and  sub_brand !='Z28'  and  sub_brand !='Z24'  and product_season >= '202101' and product_season <= '202204'  and modified_time >=  "
                    + "'" + new SimpleDateFormat("yyyy-MM-dd").format(date) + "'";
        }
        logger.info("莱茵商品同步打印sql："+sql);
        customSynchronizationData(sql);
        // The marker is written only after customSynchronizationData returns without throwing, and
        // it is set to the current day; rows changed later that same day are picked up again next
        // run because the comparison is >=.
        SupDisUtil.set(GOODS_REDIS + "_20000210397020", DateUtils.parseDate(new Date()), expires);
    }


    /**
     * 自定义同步
     * @param sql
     */
    private boolean customSynchronizationData(String sql) throws SQLException, ParseException, InterruptedException {
        imsEntityList = new ArrayList<>();
        customSelectGoods(sql);
        initSap();
        // Both the goods list and the SAP result must be present; otherwise nothing is written and
        // false is returned.
        if(!CollectionUtils.isEmpty(imsEntityList) && !Objects.isNull(jsonEntity)) {
            // 根据公司code 将商品进行转化
            Map<String, List<ImsEntity>> imsMap = handleImsGoods();
            Iterator<Map.Entry<String, List<ImsEntity>>> iterator = imsMap.entrySet().iterator();
            while (iterator.hasNext()){
                // The containers are rebuilt for each company group so that codes collected for
                // one company are never reused for the next.
                brandContainer = new Hashtable<>();
                specGroupContainer = new Hashtable<>();
                goodsTypeContainer = new Hashtable<>();
                classTreeContainer = new Hashtable<>();
                brandList = new HashMap<>();

                arr = new ArrayList<RsResourceGoodsReDomain>();

                Map.Entry<String, List<ImsEntity>> next = iterator.next();
                // The grouping key is mapped to a member code through the enum; a key with no
                // mapping makes getByValue's result null here.
                String key = LancyWithB2cMapEnum.getByValue(next.getKey()).getCode();
                List<ImsEntity> imsList = next.getValue();

                //同步品牌 商品属性组 商品类型组
                synchronousBasisInfo(imsList, jsonEntity, key);

                log.info("品牌数据：{}",JsonUtil.buildNonDefaultBinder().toJson(brandContainer));
                log.info("商品规格组：{}",JsonUtil.buildNonDefaultBinder().toJson(specGroupContainer));
                log.info("商品类型组：{}",JsonUtil.buildNonDefaultBinder().toJson(goodsTypeContainer));

                //保存分类树
                synchronousClasstree(imsList, jsonEntity, key);
                log.info("保存后台分类：{}",JsonUtil.buildNonDefaultBinder().toJson(classTreeContainer));

                //保存属性
                synchronousSaveGoodsParam(imsList, jsonEntity, key);

                //保存商品
                assemblyGoods(key, imsList);

            }
            log.info("方法结束");
            return true;
        }else{
            log.info("获取数据失败");
            return false;
        }
    }

    /**
     * 接口同步数据
     * @param spu
     */
    private Boolean interfaceSynchronizationData(String spu, String memberCode) {
        try {
            // Repeats the caller's check so the method stays correct if called directly.
            if(StringUtils.isBlank(spu) || StringUtils.isBlank(memberCode)){
                log.info("spu不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(spu) + "--" + JsonUtil.buildNonDefaultBinder().toJson(memberCode));
                return false;
            }
            //初始化sap数据
            initSap();
            getGoodsBySpu(spu);
            if(!CollectionUtils.isEmpty(imsEntityList) && !Objects.isNull(jsonEntity)) {
                brandContainer = new Hashtable<>();
                specGroupContainer = new Hashtable<>();
                goodsTypeContainer = new Hashtable<>();
                classTreeContainer = new Hashtable<>();
                // brandList is not reset in this path, unlike the bulk passes.
                arr = new ArrayList<RsResourceGoodsReDomain>();

                // The caller-supplied memberCode is used directly, without the enum mapping
                // applied in the bulk paths.
                String key = memberCode;

                //同步品牌 商品属性组 商品类型组
                synchronousBasisInfo(imsEntityList, jsonEntity, key);

                log.info("品牌数据：{}",JsonUtil.buildNonDefaultBinder().toJson(brandContainer));
                log.info("商品规格组：{}",JsonUtil.buildNonDefaultBinder().toJson(specGroupContainer));
                log.info("商品类型组：{}",JsonUtil.buildNonDefaultBinder().toJson(goodsTypeContainer));

                //保存分类树
                synchronousClasstree(imsEntityList, jsonEntity, key);
                log.info("保存后台分类：{}",JsonUtil.buildNonDefaultBinder().toJson(classTreeContainer));

                //保存属性
                synchronousSaveGoodsParam(imsEntityList, jsonEntity, key);
                //保存商品
                assemblyGoods(key, imsEntityList);
                log.info("方法结束");
                return true;
            }else{
                log.info("获取数据失败");
                return false;
            }
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 同步商品数据
     * @return
     * @throws SQLException
     * @throws ParseException
     * @throws InterruptedException
     */
    private Boolean synchronizationData() throws SQLException, ParseException, InterruptedException {
        imsEntityList = new ArrayList<>();
        imsEntityList = new ArrayList<>();
        // 1.初始化商品信息
        initGoods();

        // 2. 初始化SAP
        initSap();

        if(!CollectionUtils.isEmpty(imsEntityList) && !Objects.isNull(jsonEntity)) {
            // 根据公司code 将商品进行转化
            Map<String, List<ImsEntity>> imsMap = handleImsGoods();
            Iterator<Map.Entry<String, List<ImsEntity>>> iterator = imsMap.entrySet().iterator();
            while (iterator.hasNext()){
                brandContainer = new Hashtable<>();
                specGroupContainer = new Hashtable<>();
                goodsTypeContainer = new Hashtable<>();
                classTreeContainer = new Hashtable<>();
                brandList = new HashMap<>();
                arr = new ArrayList<RsResourceGoodsReDomain>();

                Map.Entry<String, List<ImsEntity>> next = iterator.next();
                String key = LancyWithB2cMapEnum.getByValue(next.getKey()).getCode();
                List<ImsEntity> imsList = next.getValue();

                //同步品牌 商品属性组 商品类型组
                synchronousBasisInfo(imsList, jsonEntity, key);

                log.info("品牌数据：{}",JsonUtil.buildNonDefaultBinder().toJson(brandContainer));
                log.info("商品规格组：{}",JsonUtil.buildNonDefaultBinder().toJson(specGroupContainer));
                log.info("商品类型组：{}",JsonUtil.buildNonDefaultBinder().toJson(goodsTypeContainer));

                //保存分类树
                synchronousClasstree(imsList, jsonEntity, key);
                log.info("保存后台分类：{}",JsonUtil.buildNonDefaultBinder().toJson(classTreeContainer));

                //保存属性
                synchronousSaveGoodsParam(imsList, jsonEntity, key);

                //保存商品
                assemblyGoods(key, imsList);
            }
            log.info("方法结束");
            return true;
        }else{
            log.info("获取数据失败");
            return false;
        }
    }


    /**
     *  保存商品需要的属性值
     * @param imsList
     * @param jsonEntity
     * @param memberCode
     */
    private void synchronousSaveGoodsParam(List<ImsEntity> imsList, JsonEntity jsonEntity, String memberCode) {
        // Nothing to do when the previous step found no goods types.
        if(CollectionUtils.isEmpty(goodsTypeContainer)){
            return;
        }
        Iterator<Map.Entry<String, String>> iterator = goodsTypeContainer.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String ptreeName = next.getKey();
            String ptreeCode = next.getValue();
            // 查询属性
            List<RsPropertiesReDomain> rsPropertiesReDomains = queryPropertiesPage(ptreeCode);

            if(CollectionUtils.isEmpty(rsPropertiesReDomains)){
                saveProperties(ptreeCode, memberCode);
            }else{
                List<RsPropertiesReDomain> collect = rsPropertiesReDomains.stream().filter(rsPropertiesReDomain -> ptreeCode.equals(rsPropertiesReDomain.getPntreeCode())).collect(Collectors.toList());
                if(CollectionUtils.isEmpty(collect)){
                    saveProperties(ptreeCode, memberCode);
                }
            }
        }
    }

    /**
     * Creates the fixed list of thirteen properties for one goods type, each through a separate
     * remote save; a failure partway leaves the earlier ones saved.
     */
    private void saveProperties(String ptreeCode,String memberCode) {
        saveProperties(ptreeCode,"是否有饰品", memberCode);
        saveProperties(ptreeCode,"产品线", memberCode);
        saveProperties(ptreeCode,"年份", memberCode);
        saveProperties(ptreeCode,"产品季", memberCode);
        saveProperties(ptreeCode,"波段", memberCode);
        saveProperties(ptreeCode,"系列", memberCode);
        saveProperties(ptreeCode,"风格", memberCode);
        saveProperties(ptreeCode,"主题", memberCode);
        saveProperties(ptreeCode,"可拆卸配件数量", memberCode);
        saveProperties(ptreeCode,"是否追单款", memberCode);
        saveProperties(ptreeCode,"主成分比", memberCode);
        saveProperties(ptreeCode,"克重", memberCode);
        saveProperties(ptreeCode,"姆米数", memberCode);
    }

    private String saveProperties(String ptreeCode,String name,String memberCode) {
        // memberCode must have an entry in the app-code enum; the resolved app code is stored on
        // the property.
        String code = LancyWithB2cAppCodeMapEnum.getByValue(memberCode).getCode();
        logger.info("APPcode:{}", JsonUtil.buildNonDefaultBinder().toJson(code));

        RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
        rsPropertiesDomain.setPntreeCode(ptreeCode);
        rsPropertiesDomain.setPropertiesName(name);
        // Every property is created with type "1" under a fixed tenant code.
        rsPropertiesDomain.setPropertiesType("1");
        rsPropertiesDomain.setAppmanageIcode(code);
        rsPropertiesDomain.setTenantCode("2022012800000001");

        log.info("保存属性值参数：{}", JsonUtil.buildNonEmptyBinder().toJson(rsPropertiesDomain));
        return saveProperties(rsPropertiesDomain);
    }

    /**
     * 保存属性值
     * @param ptreeCode
     */
    private String saveProperties(RsPropertiesDomain ptreeCode) {
        Map<String,Object> pmap = new HashMap<String,Object>();
        pmap.put("rsPropertiesDomain", JsonUtil.buildNormalBinder().toJson(ptreeCode));
        Object o1 = getInternalRouter().inInvoke("rs.properties.saveProperties",pmap);
        log.info("保存的属性返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));
        // The router's return is cast directly; a non-String result throws ClassCastException.
        return (String) o1;
    }



    /**
     * b2c保存类别树
     */
    private String saveClassGoods(RsGoodsClassDomain rsGoodsClassDomain){
        Map<String,Object> pmap = new HashMap<String,Object>();
        pmap.put("rsGoodsClassDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsClassDomain));
        // The save's return value is only logged; the new class code is taken from the follow-up
        // query.
        Object o1 = getInternalRouter().inInvoke("rs.resource.saveGoodsClass",pmap);

        log.info("保存前台分类返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));

        Map<String,Object> param = new HashMap<>();
        param.put("tenantCode",rsGoodsClassDomain.getTenantCode());
        param.put("memberCode",rsGoodsClassDomain.getMemberCode());
        // The lookup is a fuzzy match on the external class code, so it can return several
        // classes; the first one is taken.
        param.put("fuzzy",true);
        param.put("channelCode",rsGoodsClassDomain.getChannelCode());
        param.put("goodsClassEocode",rsGoodsClassDomain.getGoodsClassEocode());

        Map<String,Object> pmap1 = new HashMap<String,Object>();
        pmap1.put("map", JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = getQueryResutl("rs.goodsClass.queryGoodsClassPage",pmap1,RsGoodsClassReDomain.class);
        // Throws if the query returns no rows, e.g. when the save above did not create the class.
        return reDomainSupQueryResult.getList().get(0).getGoodsClassCode();
    }
}
