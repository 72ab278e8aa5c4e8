/*
 * Copies rows and master data from outside sources into the resource, organisation and user
 * services. For goods, InitEntity or custom SQL fills the static imsEntityList and
 * CALL.callRfcExample fills the static jsonEntity; rows are grouped by brand, and each group gets
 * brands, spec groups with options, product types with properties, a three-level class tree, then
 * goods with SKUs, with codes passed between steps through static containers, most recreated per
 * group. Another path syncs regions, stores and salesmen from spreadsheets and JDBC views, and
 * staffSynchronous copies staff through the mapper. Goods runs hold the class lock over this
 * static state.
 */
package com.talvibex.laser.service.ims.service.impl;
import com.talvibex.laser.html.core.util.SupResourceUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.common.enums.LancyWithB2cAppCodeMapEnum;
import com.talvibex.laser.service.ims.common.enums.LancyWithB2cMapEnum;
import com.talvibex.laser.service.ims.dao.UmUserinfoMapper;
import com.talvibex.laser.service.ims.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.ims.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.resources.domain.RsPropertiesDomain;
import com.talvibex.laser.service.ims.domain.RsPropertiesReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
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
import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.ims.common.enums.PicBrandEnum;
import com.talvibex.laser.service.ims.domain.DisChannelDomain;
import com.talvibex.laser.service.ims.domain.OrgDepartDomain;
import com.talvibex.laser.service.ims.domain.RsBrandDomain;
import com.talvibex.laser.service.ims.domain.RsSpecDomain;
import com.talvibex.laser.service.ims.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.ims.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.ims.entity.AreaDomainEntity;
import com.talvibex.laser.service.ims.entity.SalesmanEntity;
import com.talvibex.laser.service.ims.entity.StoreEntity;
import com.talvibex.laser.service.cdp.model.UmBrand;
import com.talvibex.laser.service.ims.sap.entity.Mvgr1Entity;
import com.talvibex.laser.service.ims.utils.ExcelReadUtil;
import com.talvibex.laser.service.ims.utils.MySqlJDBCUtil;
import java.util.Optional;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.ims.domain.RsPntreeReDomain;
import com.talvibex.laser.service.ims.sap.entity.ColorEntity;
import com.talvibex.laser.service.ims.sap.entity.SizeEntity;
import com.talvibex.laser.service.tool.util.ListUtil;
import java.util.HashSet;
import java.util.Set;
import com.talvibex.laser.service.ims.domain.RsClasstreeReDomain;
import com.talvibex.laser.service.ims.sap.entity.LclsEntity;
import com.talvibex.laser.service.ims.sap.entity.MclsEntity;
import com.talvibex.laser.service.ims.sap.entity.SclsEntity;
import java.util.Arrays;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsPropertiesValueDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ims.sap.entity.PldzEntity;
import com.talvibex.laser.service.ims.sap.entity.UnitEntity;
import java.math.BigDecimal;
import com.talvibex.laser.service.ims.common.enums.BrandEnumOne;
import com.talvibex.laser.service.ims.common.enums.BrandEnumThree;
import com.talvibex.laser.service.organize.domain.OrgCompanyDomain;
import com.talvibex.laser.service.organize.domain.OrgDepartReDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import com.google.common.collect.ImmutableMap;
import com.talvibex.laser.service.ims.domain.UmUserDomainBean;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ims.domain.UmUserinfoReDomainBean;
import com.talvibex.laser.service.ims.entity.CityEntity;
import com.talvibex.laser.service.ims.common.enums.BrandEnumFour;
import com.talvibex.laser.service.share.domain.ShShsettlUserDomain;
import com.talvibex.laser.service.ims.domain.UmUserinfo;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannel;
import com.talvibex.laser.service.ims.domain.UmUserinfoChannelDomain;
import com.talvibex.laser.service.ims.domain.UmUserinfoQuaDomain;
import lombok.SneakyThrows;
import org.springframework.beans.BeanUtils;
import com.talvibex.laser.service.ims.common.enums.BrandEnumTwo;
import com.talvibex.laser.service.ims.model.UmUserinfoModel;
import java.time.LocalDate;
import cn.hutool.core.bean.BeanUtil;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.ims.entity.StaffEntity;
import com.talvibex.laser.service.ims.model.CdpStaff;

/**
 * Synchronisation of product classification trees (classtree and goods class) from
 * the SAP data, including building and saving the three hierarchy levels.
 * <p>
 * Description:[数据同步接口实现类]
 * </p>
 **/
public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {

    /**
     * Used directly for brand, staff and role rows and for the phone lookup in getUserInfoByPhone,
     * while most other reads and writes go through the internal router.
     */
    @Autowired
    private UmUserinfoMapper umUserinfoMapper;
    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);
    /**
     * Cache key name of the member-code counter; generateMemberCode spells the same literal
     * inline, and the loop variables named key in the sync methods hide this field inside those
     * methods.
     */
    private static final String key = "member_code";
    /**
     * Seven zeros used as padding by format: a prefix of length seven minus the digit count is
     * taken from it, so "125" becomes "8" + "0000" + "125" = "80000125". Local variables named
     * code in saveProperties and synchronousBrand hide it there.
     */
    private static final String code = "0000000";
    /**
     * These maps are static, so they are shared by every instance and thread. The two Hashtables
     * lock each single call, but not a read followed by a write.
     */
    //缓存品牌数据
    private static Map<String, List<String>> brandList = new HashMap<>();
    /**
     * Loaded once when the class initialises; structureCompany turns a store's ZREGN region id
     * into a region name from it.
     */
    private static List<AreaEntity> areaList = AreaEntity.getAreaEntityList();
    /**
     * saveSpecGroup records each newly created spec group's code under the group name here; the
     * sync loops do not clear it.
     */
    private static Map<String, String> specGroupData = new HashMap<>();
    //品牌容器
    private static Map<String, Map<String, String>> brandCodeMap = new Hashtable<>();
    private static final String LAST_SYNCHRONOUS_TIME = "last_time";
    /**
     * Rows of the current run, replaced wholesale by customSelectGoods, initGoods and
     * getGoodsBySpu and read by handleImsGoods and interfaceSynchronizationData, so a load must
     * come before any grouping.
     */
    private static List<ImsEntity> imsEntityList = new ArrayList<>();
    /**
     * Master data of the current run, set by initSap; assemblyGoods reads this field directly
     * while the other steps receive it as a parameter. It is null until initSap runs, and the sync
     * methods test it before doing any work.
     */
    private static JsonEntity jsonEntity = null;
    /**
     * These maps are static, so every instance shares them. Hashtable synchronizes each single get
     * and put.
     */
    //品牌临时容器
    private static Map<String, String> brandContainer = new Hashtable<>();
    //规格组临时容器
    private static Map<String, String> specGroupContainer = new Hashtable<>();
    //商品分类临时容器
    private static Map<String, String> goodsTypeContainer = new Hashtable<>();
    //大品类分类编码，按外部编码缓存
    private static Map<String, String> classTreeContainer = new Hashtable<>();
    //小品类分类编码，按外部编码缓存
    private static Map<String, String> class3TreeContainer = new Hashtable<>();
    /**
     * Division or BUNIT code mapped to company code, filled lazily by queryCompanyPage during the
     * region sync and read when new stores are built, so a store gets a company code only for
     * codes cached by then.
     */
    private static Map<String, String> companyCode = new HashMap<>();
    /**
     * Regional sales id mapped to department code, filled by areaDataSynchronous for both newly
     * saved and already existing regions.
     */
    private static Map<String, String> areaCode = new HashMap<>();
    /**
     * Instance-level buffer shared across calls; assemblyGoods fills it and clears it at the end,
     * so two calls running at once on the same instance would mix their goods.
     * Holds goods already built, per instance. This method reads it to merge rows of the same SPU
     * but never adds to it.
     */
    ArrayList<RsResourceGoodsReDomain> arr = new ArrayList<>();
    public static final String like = "LIME";
    public static final String lancy = "LANCY";
    public static final String season = "5SEASON";
    /**
     * The same spreadsheet names are also passed as literals by shoppersOrStoresSynchronous and
     * storesDataSynchronous.
     */
    public static final String areaDomain = "areaDomain.xlsx";
    public static final String city = "city.xlsx";
    public static final String userData = "demo01.xlsx";
    private static String SAP_REDIS = "sap";
    /**
     * Cache key of the date marker that initGoods reads and synchronizationData writes;
     * synchronizationLyData appends a suffix to keep a marker of its own.
     */
    private static String GOODS_REDIS = "new_synchronous_goods";
    /**
     * Time to live handed to SupDisUtil.set for both date markers.
     */
    private static int expires = 2592000;

    /**
     * 自定义sql
     * @param sql
     * @throws SQLException
     * @throws ParseException
     */
    public void customSelectGoods(String sql) throws SQLException, ParseException {
        // Whatever SELECT the caller passes decides the rows; the result replaces the shared list,
        // and the whole list is serialised into the log, so the log line grows with the row count.
        imsEntityList = InitEntity.customSql(sql);
        log.info("初始化的数据为：{}", JsonUtil.buildNonEmptyBinder().toJson(imsEntityList));
    }

    /**
     * 初始化商品
     */
    public void initGoods() throws SQLException, ParseException {
        // A present marker selects the date overload of InitEntity.init; a blank or absent one
        // selects the no-argument overload. The marker text is parsed with the yyyy-MM-dd pattern.
        String data = SupDisUtil.getRemot(GOODS_REDIS);
        // Clearing first means a failing load leaves an empty list rather than the rows of a
        // previous run.
        imsEntityList = new ArrayList<>();
        if(!StringUtils.isEmpty(data)){
            Date date = DateUtils.parseDate(data, "yyyy-MM-dd");
            imsEntityList = InitEntity.init(date);
            // The marker is set by synchronizationData only after every goods has been saved;
            // expires is 2592000 seconds, i.e. 30 days, after which the next run falls back to a
            // full load.
        }else{
            imsEntityList = InitEntity.init();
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
        // The SPU overload loads only rows of that SPU; they replace any rows a previous run left
        // in the shared list.
        imsEntityList = new ArrayList<>();
        imsEntityList = InitEntity.init(spu);
        log.info("初始化的数据为：{}", JsonUtil.buildNonEmptyBinder().toJson(imsEntityList));
    }

    /**
     * 初始化SAP
     */
    public void initSap() throws SQLException, ParseException {
        // The returned JsonEntity supplies the MVGR1, SIZE, COLOR, UNIT, PLDZ, LCLS, MCLS and SCLS
        // lists that later steps filter; it may be null, which the sync methods check before going
        // on.
        jsonEntity = CALL.callRfcExample();
        log.info("初始化的数据为jsonEntity ：{}", JsonUtil.buildNonEmptyBinder().toJson(jsonEntity));
    }


    /**
     * 商品同步
     */
    @Override
    public void goodsDataSynchronous(String spu, String memberCode) {
        // Checked exceptions of the sync methods leave this method unchecked and unwrapped through
        // rethrow$.
        try {
            // The lock is on the class object, so runs on different instances are serialised too;
            // the containers they fill are static and shared by all instances.
            synchronized (DataSynchronousServiceImpl.class) {
                // With both values present only that SPU is synced under the given member code;
                // otherwise the marker-based full sync runs first, followed by the SQL-driven
                // sync, which rebuilds the containers for its own groups.
                if(StringUtils.isNotBlank(spu) && StringUtils.isNotBlank(memberCode)){
                    interfaceSynchronizationData(spu, memberCode);
                }else{
                    synchronizationData();
                    logger.info("莱茵商品同步");
                    synchronizationLyData();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Builds a SELECT on the article view with fixed brand, sub-brand and season filters, hands it
     * to customSynchronizationData, then stores the current date under its own marker key.
     */
    private void synchronizationLyData() throws ParseException, SQLException, InterruptedException {
        // The suffixed key keeps this sync's last-run date apart from the marker used by
        // synchronizationData.
        String data = SupDisUtil.getRemot(GOODS_REDIS + "_20000210397020");
        String sql = null;
        // Without a marker the fixed filters alone select the rows; with one, a lower bound on
        // modified_time is appended.
        if (StringUtils.isBlank(data)) {
            sql = "SELECT article_name,brand,skc,sub_brand,spu,size_group,img_path,color,field3,field4,field5,list_price, product_line,year,wave,serial,style,theme,field11,field12,field14,field19,field20,field21,field32,net_weight,gross_weight, volume , product_season  FROM app.v_mst_article where  brand ='D03' and  sub_brand !='Z28'  and  sub_brand !='Z24'  and product_season >= '202101' and product_season <= '202204'";
        }else{
            Date date = DateUtils.parseDate(data, "yyyy-MM-dd");
            // The bound is the marker date reformatted as yyyy-MM-dd and quoted, so only rows
            // changed on or after that day are read.
            sql = "SELECT article_name,brand,skc,sub_brand,spu,size_group,img_path,color,field3,field4,field5,list_price, product_line,year,wave,serial,style,theme,field11,field12,field14,field19,field20,field21,field32,net_weight,gross_weight, volume , product_season  FROM app.v_mst_article where brand ='D03' and  sub_brand !='Z28'  and  sub_brand !='Z24'  and product_season >= '202101' and product_season <= '202204'  and modified_time >=  "
                    + "'" + new SimpleDateFormat("yyyy-MM-dd").format(date) + "'";
        }
        logger.info("莱茵商品同步打印sql："+sql);
        // The boolean result is not examined here.
        customSynchronizationData(sql);
        // The marker is written after the call returns whether or not any rows were found; an
        // exception in the call skips this line and leaves the old marker in place.
        SupDisUtil.set(GOODS_REDIS + "_20000210397020", DateUtils.parseDate(new Date()), expires);
    }


    /**
     * 自定义同步
     * @param sql
     */
    private boolean customSynchronizationData(String sql) throws SQLException, ParseException, InterruptedException {
        // Same per-brand pipeline as synchronizationData, with rows taken from the caller's SQL
        // and no marker handling of its own.
        imsEntityList = new ArrayList<>();
        customSelectGoods(sql);
        initSap();
        // Both the rows and the master data are required; otherwise nothing is written and false
        // is returned.
        if(!CollectionUtils.isEmpty(imsEntityList) && !Objects.isNull(jsonEntity)) {
            // 根据公司code 将商品进行转化
            Map<String, List<ImsEntity>> imsMap = handleImsGoods();
            // Each entry is one brand's rows, processed independently of the other brands.
            Iterator<Map.Entry<String, List<ImsEntity>>> iterator = imsMap.entrySet().iterator();
            while (iterator.hasNext()){
                // Fresh containers per group keep codes resolved for one member code out of the
                // next group; class3TreeContainer and specGroupData are kept as they are.
                brandContainer = new Hashtable<>();
                specGroupContainer = new Hashtable<>();
                goodsTypeContainer = new Hashtable<>();
                classTreeContainer = new Hashtable<>();
                brandList = new HashMap<>();

                arr = new ArrayList<RsResourceGoodsReDomain>();

                Map.Entry<String, List<ImsEntity>> next = iterator.next();
                // handleImsGoods already dropped rows whose brand has no LancyWithB2cMapEnum
                // entry, so the lookup finds one here; its code is the member code for every call
                // made for this group.
                String key = LancyWithB2cMapEnum.getByValue(next.getKey()).getCode();
                List<ImsEntity> imsList = next.getValue();

                //同步品牌 商品属性组 商品类型组
                synchronousBasisInfo(imsList, jsonEntity, key);

                // At this point synchronousBasisInfo has filled brandContainer, specGroupContainer
                // and goodsTypeContainer. The class tree step needs goodsTypeContainer for level-3
                // pntree codes and fills classTreeContainer, which assemblyGoods needs in turn, so
                // the four steps must keep this order.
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
            // An exception in any group propagates and leaves the later groups unprocessed.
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
        // Unlike the full sync, the rows are neither filtered nor grouped by brand: every row of
        // the SPU is handled under the caller's member code.
        try {
            // goodsDataSynchronous tests the same condition before calling, so this branch matters
            // only for other callers.
            if(StringUtils.isBlank(spu) || StringUtils.isBlank(memberCode)){
                log.info("spu不存在：{}",JsonUtil.buildNonDefaultBinder().toJson(spu) + "--" + JsonUtil.buildNonDefaultBinder().toJson(memberCode));
                return false;
            }
            //初始化sap数据
            initSap();
            // Master data is loaded before the rows here, the reverse of the full sync; both must
            // be present for the check below.
            getGoodsBySpu(spu);
            if(!CollectionUtils.isEmpty(imsEntityList) && !Objects.isNull(jsonEntity)) {
                // brandList is not reset here, but brandHandle rebuilds it from the rows anyway.
                brandContainer = new Hashtable<>();
                specGroupContainer = new Hashtable<>();
                goodsTypeContainer = new Hashtable<>();
                classTreeContainer = new Hashtable<>();
                arr = new ArrayList<RsResourceGoodsReDomain>();

                // The member code comes straight from the caller, so it must be one that
                // LancyWithB2cAppCodeMapEnum and the channel query know.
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
            // Each checked exception is rethrown unwrapped and unchecked.
            throw rethrow$(throwables);
        } catch (ParseException e) {
            throw rethrow$(e);
        } catch (InterruptedException e) {
            throw rethrow$(e);
        }
    }

    /**
     * 同步商品数据
     * @return
     * @throws SQLException
     * @throws ParseException
     * @throws InterruptedException
     */
    private Boolean synchronizationData() throws SQLException, ParseException, InterruptedException {
        // Clears the shared list before loading so a failed load leaves no rows from an earlier
        // run.
        imsEntityList = new ArrayList<>();
        imsEntityList = new ArrayList<>();
        // 1.初始化商品信息
        Date syncStart = new Date();
        // syncStart was taken just before this load, so it becomes the next marker and rows
        // changed while this run is reading are read again next time.
        initGoods();

        // 2. 初始化SAP
        initSap();

        // With no rows since the marker, or no master data, false is returned and the marker stays
        // as it was.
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
            // Reached only when every group finished without an exception; the stored time is the
            // start of this run.
            SupDisUtil.set(GOODS_REDIS, DateUtils.parseDate(syncStart), expires);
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
        // goodsTypeContainer is filled by synchronousPntree; when it is empty there are no product
        // types to attach properties to.
        if(CollectionUtils.isEmpty(goodsTypeContainer)){
            return;
        }
        // The container also holds the pre-existing product types of the app, so their properties
        // are checked as well.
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
                // The query is sent with fuzzy set, so the results are filtered again for the
                // exact pntree code; only when none matches are the defaults created. A type that
                // already has some properties gets none added here; addPropertiesValue creates
                // missing ones later, row by row.
                List<RsPropertiesReDomain> collect = rsPropertiesReDomains.stream().filter(rsPropertiesReDomain -> ptreeCode.equals(rsPropertiesReDomain.getPntreeCode())).collect(Collectors.toList());
                if(CollectionUtils.isEmpty(collect)){
                    saveProperties(ptreeCode, memberCode);
                }
            }
        }
    }

    /**
     * Creates the thirteen default properties of a product type with one router call each;
     * addPropertiesValue later looks them up by these same names.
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
        // The app code comes from the member code, and the enum must have an entry for it because
        // getByValue's result is dereferenced at once. This local code hides the static field.
        String code = LancyWithB2cAppCodeMapEnum.getByValue(memberCode).getCode();
        logger.info("APPcode:{}", JsonUtil.buildNonDefaultBinder().toJson(code));

        RsPropertiesDomain rsPropertiesDomain = new RsPropertiesDomain();
        rsPropertiesDomain.setPntreeCode(ptreeCode);
        rsPropertiesDomain.setPropertiesName(name);
        // The same type value "1" is used for the property values built in addPropertiesValue.
        rsPropertiesDomain.setPropertiesType("1");
        rsPropertiesDomain.setAppmanageIcode(code);
        rsPropertiesDomain.setTenantCode("2022012800000001");

        log.info("保存属性值参数：{}", JsonUtil.buildNonEmptyBinder().toJson(rsPropertiesDomain));
        // Returns the code the router reports for the new property, which addPropertiesValue uses
        // as the property code.
        return saveProperties(rsPropertiesDomain);
    }

    /**
     * 保存属性值
     * @param ptreeCode
     */
    private String saveProperties(RsPropertiesDomain ptreeCode) {
        // The router result is cast to String, so a result of another type raises
        // ClassCastException here.
        Map<String,Object> pmap = new HashMap<String,Object>();
        pmap.put("rsPropertiesDomain", JsonUtil.buildNormalBinder().toJson(ptreeCode));
        Object o1 = getInternalRouter().inInvoke("rs.properties.saveProperties",pmap);
        log.info("保存的属性返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));
        return (String) o1;
    }



    /**
     * b2c保存类别树
     */
    private String saveClassGoods(RsGoodsClassDomain rsGoodsClassDomain){
        // The save's result is only logged; the code returned comes from reading the class back by
        // tenant, member, channel and external code and taking the first row, so an empty read
        // makes get(0) throw.
        Map<String,Object> pmap = new HashMap<String,Object>();
        pmap.put("rsGoodsClassDomain", JsonUtil.buildNormalBinder().toJson(rsGoodsClassDomain));
        Object o1 = getInternalRouter().inInvoke("rs.resource.saveGoodsClass",pmap);

        log.info("保存前台分类返回值：{}",JsonUtil.buildNonEmptyBinder().toJson(o1));

        Map<String,Object> param = new HashMap<>();
        param.put("tenantCode",rsGoodsClassDomain.getTenantCode());
        param.put("memberCode",rsGoodsClassDomain.getMemberCode());
        param.put("fuzzy",true);
        param.put("channelCode",rsGoodsClassDomain.getChannelCode());
        param.put("goodsClassEocode",rsGoodsClassDomain.getGoodsClassEocode());

        Map<String,Object> pmap1 = new HashMap<String,Object>();
        pmap1.put("map", JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = getQueryResutl("rs.goodsClass.queryGoodsClassPage",pmap1,RsGoodsClassReDomain.class);
        return reDomainSupQueryResult.getList().get(0).getGoodsClassCode();
    }


    /* 请求所有属性参数 */
    private List<RsPropertiesReDomain> queryPropertiesPage(String ptreeCode) {
        // Sent with fuzzy set; callers that need an exact pntree code filter the list themselves.
        Map<String, Object> map = new HashMap<>();
        map.put("pntreeCode", ptreeCode);
        map.put("fuzzy", true);
        map.put("tenantCode", "2022012800000001");
        log.info("请求所有属性参数：{}", JsonUtil.buildNonNullBinder().toJson(map));
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        SupQueryResult<RsPropertiesReDomain> rs = getQueryResutl("rs.properties.queryPropertiesPage", pmap, RsPropertiesReDomain.class);
        logger.info("获取所有属性参数：{}", JsonUtil.buildNonDefaultBinder().toJson(rs));
        return rs.getList();
    }


    /**
     * Runs three stages in sequence: regions from the areaDomain spreadsheet, stores from the
     * V_ZDPSX view, then salesmen from the user view, each later stage only if the previous
     * returned true. Between stores and salesmen it disables closed stores and keeps store brand
     * rows in step with their regions. Returns TRUE once the stages finish.
     */
    @Override
    public Boolean shoppersOrStoresSynchronous () {
        /**
         * 同步区域数据
         */
        List<AreaDomainEntity> areaDomainEntities = ExcelReadUtil.loadScoreInfo("areaDomain.xlsx", new AreaDomainEntity()).stream().filter(Objects::nonNull).collect(Collectors.toList());
        // Keeps rows whose division equals one of six PicBrandEnum codes; rows with a null
        // division are dropped first so equals is never called on null.
        areaDomainEntities = areaDomainEntities.stream()
                .filter(ele -> ele.getDivision() != null)
                .filter(ele -> PicBrandEnum.LANCY.getCode().equals(ele.getDivision()) || PicBrandEnum.LIME.getCode().equals(ele.getDivision()) || PicBrandEnum.SEASON.getCode().equals(ele.getDivision()) || PicBrandEnum.ZOOC.getCode().equals(ele.getDivision()) || PicBrandEnum.MTSUBOMI.getCode().equals(ele.getDivision()) || PicBrandEnum.AGABANG.getCode().equals(ele.getDivision()))
                .collect(Collectors.toList());
        logger.info("areaDomainEntities:{}", JsonUtil.buildNonDefaultBinder().toJson(areaDomainEntities));
        // areaDataSynchronous returns true or throws, so the store stage is reached unless an
        // exception escapes.
        if (areaDataSynchronous(areaDomainEntities)) {
            log.info("同步区域完成");
            /**
             * 同步门店数据
             */
            String sql = "SELECT * from V_ZDPSX WHERE VALID = 'X' and GJAHR = YEAR(NOW()) and (BUNIT = '" + PicBrandEnum.LANCY.getCode() + "' or BUNIT = '" + PicBrandEnum.LIME.getCode() + "' or BUNIT = '" + PicBrandEnum.SEASON.getCode() + "' or BUNIT = '"+ PicBrandEnum.ZOOC.getCode() +"' or BUNIT = '"+ PicBrandEnum.MTSUBOMI.getCode() +"' or BUNIT = '"+ PicBrandEnum.AGABANG.getCode() +"')";
            // Only rows with VALID = 'X' for the current year and one of the same six business
            // units are read; an empty result makes storesDataSynchronous throw.
            List<StoreEntity> list = MySqlJDBCUtil.executeQuery(sql, new StoreEntity());
            log.info("查询出的条数::{}", list.size());
            // storesDataSynchronous returns true or throws.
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
                // Brand rows keyed by brand code; both a store's ZCODE and its region's SLAID are
                // looked up in this one map.
                Map<String, UmBrand> umBrandMap = new HashMap<>();
                umBrandList.forEach(umBrand -> umBrandMap.put(umBrand.getBrandCode(), umBrand));
                // Every store row is visited here, including ones storesDataSynchronous skipped
                // for lacking a region.
                for (StoreEntity storeEntity : list) {
                    // For stores whose thanTime() is true, the userinfo of the matching department
                    // is disabled.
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
                        // The department must carry a userinfo state, a userinfo code and a
                        // matching external code, as queryDepartPage() sets them; a store without
                        // such a department is left alone.
                        if (orgDepartDomain.isPresent()) {
                            OrgDepartDomain orgDepartDomain1 = orgDepartDomain.get();
                            // A userinfo already at -1 is not sent again; updateUserinfoState
                            // moves it from state 0 to -1.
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
                        // The store already has a brand row; its parent is moved to the region's
                        // brand only when the region has a brand row and the parent differs.
                        UmBrand umBrand = umBrandMap.get(storeEntity.getZCODE());
                        if (umBrandMap.containsKey(storeEntity.getSLAID())) {
                            UmBrand umBrand1 = umBrandMap.get(storeEntity.getSLAID());
                            if (!umBrand.getBrandPCode().equals(umBrand1.getBrandCode())) {
                                umBrand.setBrandPCode(umBrand1.getBrandCode());
                                // The store name becomes the region's store name followed by its
                                // brand code, for example "East" and "R01" give "EastR01".
                                umBrand.setStoreName(umBrand1.getStoreName() + umBrand1.getBrandCode());
                                umUserinfoMapper.updateBrand(umBrand);
                            }
                        }
                    } else {
                        /**
                         * 同步门店信息为品牌
                         */
                        List<OrgDepartDomain> orgDepartDomainList = umUserinfoMapper.orgDepartPList(storeEntity.getZCODE());
                        // A store without a brand row gets one built from its first department row
                        // from the mapper; it is inserted only when the region also has a brand
                        // row, otherwise nothing is written.
                        if (!CollectionUtils.isEmpty(orgDepartDomainList)) {
                            OrgDepartDomain orgDepartDomain = orgDepartDomainList.get(0);
                            UmBrand umBrand = new UmBrand();
                            umBrand.setBrandType("门店");
                            umBrand.setBrandName(orgDepartDomain.getDepartName());
                            umBrand.setBrandCode(orgDepartDomain.getDepartOcode());
                            umBrand.setStoreJson(JSON.toJSONString(orgDepartDomain));

                            if (umBrandMap.containsKey(storeEntity.getSLAID())) {
                                UmBrand umBrand1 = umBrandMap.get(storeEntity.getSLAID());
                                umBrand.setBrandPCode(umBrand1.getBrandCode());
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
                // The join keeps salesmen of valid current-year stores in the six business units
                // whose mobile is neither null nor empty.
                List<SalesmanEntity> salesmanEntities = MySqlJDBCUtil.executeQuery(sql1, new SalesmanEntity());
                log.info("打印数量：{}", JsonUtil.buildNonDefaultBinder().toJson(salesmanEntities.size()));
                // salesmanDataSynchronous throws on an empty list, and that exception leaves this
                // method.
                salesmanDataSynchronous(salesmanEntities);
                log.info("同步导购完成");

            }
        }
        return Boolean.TRUE;
    }



    /**
     * Standalone entry point that runs one salesman query through MySqlJDBCUtil and prints the
     * JSON result; it uses only static helpers, so the mapper and router-based methods play no
     * part.
     */
    public static void main(String[] args) {
        /**
         * 同步导购
         */
        String sql1 = "SELECT * FROM V_qy_user qu INNER JOIN V_ZDPSX zd on qu.ZZHR_PSBH = zd.ZCODE and zd.VALID = 'X' and zd.GJAHR = YEAR(NOW()) WHERE  qu.mobile = '13900000000' ";
        List<SalesmanEntity> salesmanEntities = MySqlJDBCUtil.executeQuery(sql1, new SalesmanEntity());
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(salesmanEntities));
    }

    /**
     * Drops rows with a blank size group and rows whose brand has no LancyWithB2cMapEnum entry,
     * then groups the rest by brand; the sync loops rely on both filters.
     */
    private Map<String, List<ImsEntity>> handleImsGoods() {
        /* 按照品牌分组 */
        List<ImsEntity> list = imsEntityList.stream().filter(imsEntity -> StringUtils.isNotBlank(imsEntity.getSizeGroup()))
                .filter(imsEntity -> {
                    return LancyWithB2cMapEnum.getByValue(imsEntity.getBrand()) != null;
                }).collect(Collectors.toList());
        return imsGoodsFlite(list);
    }

    /**
     * Groups rows by brand, keeping their order inside each list; the HashMap gives no order
     * between brands. The local arr hides the instance field.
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
        // Returns the first channel of the member with both code and name; with none, get(0)
        // throws IndexOutOfBoundsException. Many methods call this per row or per class node, and
        // each call is a separate query.
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", memBerCode);
        map.put("tenantCode", tenantCode);
        map.put("fuzzy", true);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        SupQueryResult<DisChannelDomain> rs = getQueryResutl("dis.channel.queryChannelPage", pmap, DisChannelDomain.class);
        logger.info("获取的渠道数据：{}", JsonUtil.buildNonDefaultBinder().toJson(rs));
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
        // Channels of the tenant with parent code "-1" and both code and name set; the salesman
        // sync picks one from this list by member code.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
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
        // Null when the query result is null; synchronousBrand treats null and empty alike through
        // CollectionUtils.isEmpty.
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        log.info("queryBrandPage::{}", pmap);
        SupQueryResult<RsBrandDomain> brandRs = getQueryResutl("rs.brand.queryBrandPage", pmap, RsBrandDomain.class);
        log.info("获取全部品牌brandRs::{}", JsonUtil.buildNonEmptyBinder().toJson(brandRs));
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
        // Builds a brand from the master-data entry: name from BEZEI, memo and external code from
        // MVGR1, old number from the parent brand code; the member's channel is looked up on each
        // call.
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
            // A failed or null router result is rethrown, so the caller never gets a null code.
            brandCode = brand.toString();
        } catch (Exception e) {
            throw rethrow$(e);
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
        // For each sub-brand code an existing brand with that external code is reused; otherwise
        // one is created from the master-data entry, and a code absent from the master data is
        // logged and skipped. Either way a found or created code lands in brandContainer.
        for (String brand : brandList) {
            if (!CollectionUtils.isEmpty(queryBrand)) {
                // queryBrand is the list fetched once before the loop; brands created inside this
                // loop are not added to it.
                List<RsBrandDomain> collect = queryBrand.stream().filter(b -> brand.equals(b.getBrandEocode())).collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(collect)) {
                    brandContainer.put(brand, collect.get(0).getBrandCode());
                    continue;
                }
            }
            /**
             * 根据品牌code查询该品牌是否存在
             */
            List<Mvgr1Entity> mvgr1EntityList = jsonEntity.getMVGR1().stream().filter(entity -> brand.equals(entity.getMVGR1())).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(mvgr1EntityList)) {
                log.info("该品牌code不存在：{}", JsonUtil.buildNormalBinder().toJson(brand));
                continue;
            }
            // Only the first master-data entry with that code is used.
            Mvgr1Entity mvgr1Entity = mvgr1EntityList.get(0);
            String code = saveBrand(memberCode, mvgr1Entity, supBrand);
            brandContainer.put(brand, code);
        }
    }
    /**
     * Adds order and fuzzy to the caller's map, so the map passed in is changed.
     */
    public List<RsSpecGroupDomain> querySpecGroup(Map<String, Object> map) {
        Map<String, Object> pmap = new HashMap<>();
        map.put("order", true);
        map.put("fuzzy", true);
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        log.info("pmap::{}", pmap);
        SupQueryResult<RsSpecGroupDomain> rs = getQueryResutl("rs.spec.querySpecGroupPage", pmap, RsSpecGroupDomain.class);
        log.info("获取通用规格组::{}", JsonUtil.buildNonEmptyBinder().toJson(rs));
        return rs.getList();
    }

    /**
     * Returns the specs of one group; synchronousSpecInfo picks the ones named 颜色 and 尺码 from it.
     */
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
        // Exact match on spec code and option number, used as an existence check before an option
        // is created.
        Map<String, Object> map = new HashMap<>();
        map.put("specCode", specCode);
        map.put("specOptionNum", specOptionNum);
        map.put("fuzzy", false);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("rs.spec.querySpecOptionPage", pmap, RsSpecOptionDomain.class).getList();
    }

    /**
     * Despite the parameter name, the value is sent as specGroupCode, so every active option of
     * the group, colour and size alike, comes back in one list.
     */
    public List<RsSpecOptionDomain> querySpecOptionPage1(String specCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("specGroupCode", specCode);
        map.put("tenantCode", "2022012800000001");
        map.put("dataState", 0);
        map.put("fuzzy", false);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("rs.spec.querySpecOptionPage", pmap, RsSpecOptionDomain.class).getList();
    }

    //新增规格组
    public String saveSpecGroup(String channelCode, String memberCode, String tenantCode,String  specGroupNam){
        // The memo is set to the group name because synchronousSpecInfo and getResourceGoodsParam
        // later find the group by its memo.
        RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
        rsSpecGroupDomain.setSpecGroupName(specGroupNam);
        rsSpecGroupDomain.setChannelCode(channelCode);
        rsSpecGroupDomain.setMemberCode(memberCode);
        rsSpecGroupDomain.setMemo(specGroupNam);
        rsSpecGroupDomain.setTenantCode(tenantCode);

        Map<String,Object> pmap = new HashMap<>();
        pmap.put("rsSpecGroupDomain", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
        log.info("pmap保存规格组::{}",pmap);
        // The router result's string form is the new group code.
        String specGroupCode = getInternalRouter().inInvoke("rs.spec.saveSpecGroup",pmap).toString();
        specGroupData.put(specGroupNam,specGroupCode);
        return specGroupCode;
    }

    //新增规格
    public String saveSpec(String specGroupCode,String specName,String tenantCode){
        // Creates one spec of a group with specDefault "1"; the router result's string form is the
        // new spec code.
        RsSpecDomain rsSpecDomain = new RsSpecDomain();
        rsSpecDomain.setSpecGroupCode(specGroupCode);
        rsSpecDomain.setSpecName(specName);
        rsSpecDomain.setTenantCode(tenantCode);
        rsSpecDomain.setSpecDefault("1");

        Map<String,Object> pmap = new HashMap<>();
        pmap.put("rsSpecDomain", JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
        return getInternalRouter().inInvoke("rs.spec.saveSpec",pmap).toString();
    }

    //新增规格组规格
    public Boolean saveSpecOption( List<RsSpecOptionDomain> rsSpecOptionDomains){
        // One router call per option; results are not checked and TRUE is returned.
        for(RsSpecOptionDomain rsSpecOptionDomain : rsSpecOptionDomains) {
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("rsSpecOptionDomain", JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain));
            getInternalRouter().inInvoke("rs.spec.saveSpecOption", pmap);
        }
        return Boolean.TRUE;
    }

    //同步规格信息
    public void synchronousSpecInfo(String memberCode,List<ImsEntity> imsList,JsonEntity jsonEntity){
        //规格组
        Map<String, Set<String>> specGroupMap = specGroupHandle(imsList);
        // null comes back only for an empty row list.
        if (specGroupMap == null) {
            return;
        }
        DisChannelDomain disChannelDomain = queryChannelPage(memberCode, "2022012800000001");
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", "2022012800000001");
        map.put("channelCode", disChannelDomain.getChannelCode());
        // A single page with a 1000000-row limit is requested so that all groups of the member and
        // channel are read in one call.
        map.put("page", 1);
        map.put("rows", 1000000);
        List<RsSpecGroupDomain> rsSpecGroupDomain = querySpecGroup(map);
        Iterator<String> iterator = specGroupMap.keySet().iterator();

        while (iterator.hasNext()){
            log.info("开始循环新增规格组");
            String sizeGroup = iterator.next();//规格组
            Set<String> colors = specGroupMap.get(sizeGroup);
            // A group is found by its memo equalling the size group name, the value saveSpecGroup
            // writes.
            List<RsSpecGroupDomain> collect = rsSpecGroupDomain.stream()
                    .filter(specGroupDomain -> sizeGroup.equals(specGroupDomain.getMemo())).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(collect)){
                //新增规格组
                String specGroupCode = saveSpecGroup(disChannelDomain.getChannelCode(), memberCode, "2022012800000001", sizeGroup);
                log.info("创建规格组 生成的specGroupCode：{}", JsonUtil.buildNonEmptyBinder().toJson(specGroupCode));
                //新增规格
                String specCodeColor = saveSpec(specGroupCode,"颜色","2022012800000001");
                String specCodeSize = saveSpec(specGroupCode,"尺码","2022012800000001");
                //新增规格组第三级
                saveSpecGroupAttached(memberCode,jsonEntity,specGroupCode,sizeGroup,colors,specCodeColor,specCodeSize);

                specGroupContainer.put(sizeGroup,specGroupCode);//记录每个规格组的规格组code

            }else {
                //如果规格组已存在不用新增，直接补充规格颜色与尺码
                RsSpecGroupDomain rsSpecGroupDomain1 = collect.get(0);
                // For an existing group the colour and size specs are looked up by name; if either
                // is missing, get(0) throws.
                SupQueryResult<RsSpecDomain> rsSpecDomainSupQueryResult = querySpecPage(rsSpecGroupDomain1.getSpecGroupCode());
                logger.info("rsSpecDomainSupQueryResult:{}",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomainSupQueryResult));
                List<RsSpecDomain> list = rsSpecDomainSupQueryResult.getList();
                String specCodeColor = list.stream().filter(rsSpecDomain -> rsSpecDomain.getSpecName().equals("颜色")).collect(Collectors.toList()).get(0).getSpecCode();
                String specCodeSize = list.stream().filter(rsSpecDomain -> rsSpecDomain.getSpecName().equals("尺码")).collect(Collectors.toList()).get(0).getSpecCode();
                saveSpecGroupAttached(memberCode,jsonEntity,rsSpecGroupDomain1.getSpecGroupCode(),sizeGroup,colors,specCodeColor,specCodeSize);

                specGroupContainer.put(sizeGroup,rsSpecGroupDomain1.getSpecGroupCode());//记录每个规格组的规格组code
            };
        }

    }

    //新增规格组第三级
    private void saveSpecGroupAttached(String memberCode,JsonEntity jsonEntity,String specGroupCode,String groupSize,Set<String> colors,String specCodeColor,String specCodeSize){
        // Sizes come from every master-data SIZE entry whose ZPGNR equals the group name; colours
        // come from the rows. An option is queued only when no option with the same spec code and
        // number exists, and each list is saved after its loop.
        log.info("------开始新增规格组第三级------");
        List<RsSpecOptionDomain> saveSpecOptionSize = new ArrayList<>();
        List<RsSpecOptionDomain> saveSpecOptionColor = new ArrayList<>();
        //尺码
        List<SizeEntity> sizeEntities = jsonEntity.getSIZE();
        //获取当前规格组的尺码 根据规格组获取所有尺码并筛选出当前规格下的尺码
        List<SizeEntity> groupSizeList = sizeEntities.stream().filter(sizeEntity -> sizeEntity.getZPGNR().equals(groupSize)).collect(Collectors.toList());
        for (SizeEntity sizeEntity:groupSizeList) {
            // One existence query per size.
            int size = querySpecOptionPage(specCodeSize,sizeEntity.getJSIZE()).size();
            if (size != 0){
                continue;
            }
            RsSpecOptionDomain rsSpecOptionDomainSize = new RsSpecOptionDomain();
            rsSpecOptionDomainSize.setSpecGroupCode(specGroupCode);
            rsSpecOptionDomainSize.setSpecCode(specCodeSize);
            rsSpecOptionDomainSize.setSpecOptionName(sizeEntity.getSIZET());
            rsSpecOptionDomainSize.setSpecOptionNum(sizeEntity.getJSIZE());
            rsSpecOptionDomainSize.setTenantCode("2022012800000001");
            rsSpecOptionDomainSize.setMemberCode(memberCode);
            saveSpecOptionSize.add(rsSpecOptionDomainSize);
        }
        //处理颜色
        List<ColorEntity> colorEntityList = jsonEntity.getCOLOR();
        for (String color:colors) {
            //获取该颜色对应的颜色数据
            List<ColorEntity> collect = colorEntityList.stream().filter(colorEntity -> colorEntity.getJ_3ACOL().equals(color)).collect(Collectors.toList());
            // The colour must be present in the COLOR list, since get(0) throws otherwise; its
            // J_3ACOL equals the row's colour, so the existence check uses that colour code.
            ColorEntity colorEntity=collect.get(0);
            if (querySpecOptionPage(specCodeColor,colorEntity.getJ_3ACOL()).size() != 0){
                continue;
            }
                RsSpecOptionDomain rsSpecOptionDomainContro = new RsSpecOptionDomain();
                rsSpecOptionDomainContro.setSpecGroupCode(specGroupCode);
                rsSpecOptionDomainContro.setSpecCode(specCodeColor);
                rsSpecOptionDomainContro.setSpecOptionName(colorEntity.getTEXT());
                rsSpecOptionDomainContro.setSpecOptionNum(colorEntity.getJ_3ACOL());
                rsSpecOptionDomainContro.setTenantCode("2022012800000001");
                rsSpecOptionDomainContro.setMemberCode(memberCode);
                saveSpecOptionColor.add(rsSpecOptionDomainContro);
        }
        log.info("处理完后的颜色::{}",JsonUtil.buildNonEmptyBinder().toJson(saveSpecOptionColor));
        log.info("处理完后的尺寸::{}",JsonUtil.buildNonEmptyBinder().toJson(saveSpecOptionSize));
        //调用新增
        if (saveSpecOptionSize.size() != 0){
            saveSpecOption(saveSpecOptionSize);
        }
        if (saveSpecOptionColor.size() != 0){
            saveSpecOption(saveSpecOptionColor);
        }

    }

    //规格组数据处理
    private  Map<String, Set<String>> specGroupHandle(List<ImsEntity> imsList){
        // Returns size group name mapped to the set of colours of its rows, e.g. rows (S1, red),
        // (S1, blue), (S2, red) give S1 → {red, blue} and S2 → {red}. Returns null rather than an
        // empty map for an empty list.
        log.info("开始过滤规格组数据");
        if (CollectionUtils.isEmpty(imsList)) {
            log.info("开始过滤规格组数据--无数据");
            return null;
        }
        //过滤所有规格组
        Set<String> groupSize = new HashSet<>();
        for (ImsEntity imsEntity:imsList) {
            if (StringUtils.isNotBlank(imsEntity.getSizeGroup())){
                groupSize.add(imsEntity.getSizeGroup());
            }
        }
        log.info("过滤后的规格组--尺寸::{}",JsonUtil.buildNonEmptyBinder().toJson(groupSize));
        //过滤所有规格组对应的颜色
        Map<String,Set<String>> specGroupMap = new Hashtable<>();
        Iterator<String> iterator = groupSize.iterator();//规格组
        while (iterator.hasNext()){
            // The inner loop scans all rows for each group, so the cost grows with groups times
            // rows.
            String imsEntity = iterator.next();
            Set<String> arr = new HashSet<>();
            for (int i=0;i<imsList.size();i++){
                if (StringUtils.isNotBlank(imsList.get(i).getSizeGroup()) && imsList.get(i).getSizeGroup().equals(imsEntity)){
                    arr.add(imsList.get(i).getColor());
                }
            }
            specGroupMap.put(imsEntity,arr);
        }
        return specGroupMap;
    }

    //查询商品分类
    public List<RsPntreeReDomain> queryPntreePage(String tenantCode, String memberCode){
        // Product types are selected by tenant and by the app code mapped from the member code, up
        // to 1000000 rows in one page.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("appmanageIcode",LancyWithB2cAppCodeMapEnum.getByValue(memberCode).getCode());
        map.put("fuzzy", false);
        map.put("page", 1);
        map.put("rows", 1000000);
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        SupQueryResult<RsPntreeReDomain> rsPntreeReDomains = getQueryResutl("rs.pntree.queryPntreePage", pmap, RsPntreeReDomain.class);
        log.info("rsPntreeReDomains::{}",JsonUtil.buildNonEmptyBinder().toJson(rsPntreeReDomains));
        if (null==rsPntreeReDomains){
            return null;
        }
        return rsPntreeReDomains.getList();
    }

    //保存商品分类
    public String savePntree(String specGroupCode,String tenantCode,String brandCodeStr,String pntreeName,String memberCode){
        // The size group name serves as both name and external code; the brand string is the
        // comma-joined list from getSpecGroupBrand, or null.
        RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
        rsPntreeDomain.setPntreeName(pntreeName);
        rsPntreeDomain.setSpecGroupCodeStr(specGroupCode);
        rsPntreeDomain.setTenantCode(tenantCode);
        rsPntreeDomain.setBrandCodeStr(brandCodeStr);
        rsPntreeDomain.setPntreeShow(0);
        rsPntreeDomain.setPntreeEocode(pntreeName);
        rsPntreeDomain.setAppmanageIcode(LancyWithB2cAppCodeMapEnum.getByValue(memberCode).getCode());
        Map<String,Object> pmap = new HashMap<>();
        pmap.put("rsPntreeDomain",JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
        log.info("pmap::{}",JsonUtil.buildNormalBinder().toJson(pmap));
        Object pntreeObj = getInternalRouter().inInvoke("rs.pntree.savePntree",pmap);
        log.info("pntreeObj::{}",pntreeObj.toString());
        // The router result's string form is the new pntree code.
        return pntreeObj.toString();

    }

    //同步商品分类
    public Boolean synchronousPntree(List<ImsEntity> imsList, String memberCode){
        //获取所有商品分类
        List<RsPntreeReDomain> pntreeRs = queryPntreePage("2022012800000001", memberCode);
        // First pass: every existing type of the app with an external code is put into
        // goodsTypeContainer, so later steps see those types too.
        if (ListUtil.isNotEmpty(pntreeRs)){
            //获取已存在的商品分类
            for (RsPntreeReDomain rsPntreeReDomain:pntreeRs) {
                if(StringUtils.isNotBlank(rsPntreeReDomain.getPntreeEocode())){
                    goodsTypeContainer.put(rsPntreeReDomain.getPntreeEocode(),rsPntreeReDomain.getPntreeCode());
                }

            }
        }
        //获取所有需要新增的商品分类
        if (ListUtil.isNotEmpty(pntreeRs)){
            //已存在商品分类
            Iterator<Map.Entry<String, String>> iterator = specGroupContainer.entrySet().iterator();
            // Second pass over existing types: each spec group reuses the type with the same
            // external code or gets a new one.
            while (iterator.hasNext()){
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();//key就是规格组的名称就是商品分类的名称
                String value = next.getValue();
                List<RsPntreeReDomain> collect = pntreeRs.stream().filter(rs -> key.equals(rs.getPntreeEocode())).collect(Collectors.toList());
                //判断该规格组是否已经存在商品分类
                boolean empty = CollectionUtils.isEmpty(collect);
                log.info("规格组是否已经存在：{}",JsonUtil.buildNonEmptyBinder().toJson(empty));
                String pntreeCode = null;
                if(empty){
                    //获取该商品分类的品牌
                    String brandCodeStr = null;
                    // Both branches take brands from brandContainer.
                    if (!CollectionUtils.isEmpty(brandContainer)){
                        brandCodeStr = getSpecGroupBrand(key, imsList,brandContainer);
                    }
                    //调用接口保存商品分类
                    pntreeCode = savePntree(value,"2022012800000001",brandCodeStr,key,memberCode);
                    log.info("pntreeCode2::{}",pntreeCode);
                }else {
                    RsPntreeReDomain rsPntreeReDomain = collect.get(0);
                    pntreeCode = rsPntreeReDomain.getPntreeCode();
                }
                // Both outcomes store the code under the size group name.
                goodsTypeContainer.put(key,pntreeCode);
            };
        }else {
            //保存所有
            Iterator<Map.Entry<String, String>> iterator = specGroupContainer.entrySet().iterator();
            // No types exist yet, so one is created for each spec group.
            while (iterator.hasNext()){
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();//key就是规格组的名称就是商品分类的名称
                String value = next.getValue();
                //获取该商品分类的品牌
                String brandCodeStr = null;
                if (!CollectionUtils.isEmpty(brandContainer)) {
                    brandCodeStr = getSpecGroupBrand(key, imsList, brandContainer);
                }
                //调用接口保存商品分类
                String pntreeCode = savePntree(value, "2022012800000001", brandCodeStr, key,memberCode);
                log.info("pntreeCode2::{}",pntreeCode);
                goodsTypeContainer.put(key,pntreeCode);
            }
        }
        return Boolean.TRUE;
    }

    //获取规格组品牌
    private String getSpecGroupBrand(String sizeGroup,List<ImsEntity> imsList, Map<String,String> brandCodeMap){
        // Joins the brand codes of the sub-brands of rows with this size group, in first-seen
        // order; e.g. sub-brands A, B, A with A → B01 and B → B02 give "B01,B02". Sub-brands
        // without a code are skipped, and null comes back when none has one.
        log.info("开始获取商品分类所属的品牌");
        String brandStr = null;
        for (int i=0;i<imsList.size();i++){
            ImsEntity imsEntity = imsList.get(i);
            // A brand code already in the joined string is not added again.
            if (sizeGroup.equals(imsEntity.getSizeGroup())){
                //获取品牌Code
                if (StringUtils.isBlank(brandStr)){
                    String s = brandCodeMap.get(imsEntity.getSubBrand());
                    if (StringUtils.isNotBlank(s)){
                        brandStr=s;
                    }
                }else {
                    String s = brandCodeMap.get(imsEntity.getSubBrand());
                    if (StringUtils.isNotBlank(s) && !Arrays.asList(brandStr.split(",")).contains(s)){
                        brandStr=brandStr+","+s;
                    }
                }
            }
        }
        log.info("结束开始获取商品分类所属的品牌,参数:{}",JsonUtil.buildNonEmptyBinder().toJson(brandStr));
        return brandStr;
    }

    /**
     * Runs brand, spec and product-type sync in that order, since product types need
     * specGroupContainer and take their brand list from brandContainer. Returns TRUE.
     */
    public Boolean synchronousBasisInfo(List<ImsEntity> imsList, JsonEntity jsonEntity, String memberCode){
        //处理品牌数据
        brandHandle(imsList);

        //同步品牌
        if(!CollectionUtils.isEmpty(brandList)) {
            logger.info("开始同步品牌");
            // Keys are the brand codes of the rows; each is passed as the parent brand of its
            // sub-brands.
            Set<String> set = brandList.keySet();
            //查询所有品牌
            Map<String, Object> map = new HashMap<>();
            map.put("memberCode", memberCode);
            map.put("tenantCode", "2022012800000001");
            map.put("page", 1);
            map.put("rows", 100000);
            // All brands of the member are fetched once, up to 100000 in one page, and reused for
            // every sub-brand.
            List<RsBrandDomain> queryBrand = queryBrandPage(map);
            for (String str : set) {
                synchronousBrand(brandList.get(str),jsonEntity,memberCode,str,queryBrand);
            }
        }

        //同步规格信息
        synchronousSpecInfo(memberCode,imsList,jsonEntity);

        //同步商品分类
        if (!CollectionUtils.isEmpty(specGroupContainer)){
            // Reached only when at least one spec group was found or created.
            synchronousPntree(imsList,memberCode);
        }

        return Boolean.TRUE;
    }

    /**
     * Rows with a blank sub-brand add nothing, so a brand whose rows all lack one gets no entry.
     */
    private void brandHandle(List<ImsEntity> imsList) {
        brandList = new HashMap<>();
        for (ImsEntity imsEntity : imsList) {
            String brand = imsEntity.getBrand();
            if (brandList.containsKey(brand)) {
                String subBrand = imsEntity.getSubBrand();
                if (StringUtils.isNotBlank(subBrand)) {
                    brandList.get(brand).add(subBrand);
                }
            } else {
                String subBrand = imsEntity.getSubBrand();
                if (StringUtils.isNotBlank(subBrand)) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(subBrand);
                    brandList.put(brand, list);
                }
            }
        }
        log.info("过滤后的品牌为::{}", JsonUtil.buildNonEmptyBinder().toJson(brandList));
    }
    /**
     * 根据租户编号和memberCode查询--分类树显示
     * @param tenantCode
     * @param memberCode
     * @return
     */
    public List<RsClasstreeReDomain> queryClasstreePage(String tenantCode, String memberCode, String channelCode) {
        // Filters by tenant, member and type "0", the type saveClasstree writes, in a single large
        // page. An empty list rather than null comes back when nothing is found.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("memberCode", memberCode);
        param.put("classtreeType","0");
        param.put("fuzzy", false);
        param.put("page", 1);
        param.put("rows", 1000000);
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = getQueryResutl("rs.rsClasstree.queryClasstreePage", pmap, RsClasstreeReDomain.class);
        List<RsClasstreeReDomain> reDomainList = new ArrayList<>();
        if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList() && reDomainSupQueryResult.getList().size() > 0) {
            return reDomainSupQueryResult.getList();
        }
        return reDomainList;
    }
    /**
     * 获取children结构
     * @param id
     * @param all
     * @return
     */
    public List<RsClasstreeReDomain> getChild(String id, List<RsClasstreeReDomain> all) {
        // Recursively attaches children by parent code; a node without children gets null rather
        // than an empty list as its child list.
        List<RsClasstreeReDomain> childList = new ArrayList<>();
        for (RsClasstreeReDomain rsClasstreeReDomain:all) {
            if (StringUtils.isNotBlank(rsClasstreeReDomain.getClasstreeParentcode()) && rsClasstreeReDomain.getClasstreeParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        for (RsClasstreeReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(getChild(rsClasstreeReDomain.getClasstreeCode(), all));
        }
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * list holds the code and the name in that order, as getClasstreeInfo returns them; a null
     * list makes requireNonNull throw with its message. The router result is cast to String and
     * returned.
     */
    public String saveClasstree(RsClasstreeReDomain rsClasstreeDomain, List<String> list) {

            Objects.requireNonNull(list, "list为获取的分类类型");
            rsClasstreeDomain.setTenantCode("2022012800000001");
            rsClasstreeDomain.setMemo(list.get(0));
            rsClasstreeDomain.setClasstreeName(list.get(1));
            rsClasstreeDomain.setClasstreeType("0");
            Map<String, Object> pmap=new HashMap<>();
            pmap.put("rsClasstreeDomain",JsonUtil.buildNormalBinder().toJson(rsClasstreeDomain));
            log.info("pmapclass::{}",pmap);
            Object classtreeCode = getInternalRouter().inInvoke("rs.resource.sendSaveClasstree", pmap);
            log.info("classtreeCode::{}",JsonUtil.buildNonEmptyBinder().toJson(classtreeCode));
            return (String) classtreeCode;
    }

    /**
     * Source 1, 2 and 3 pick the LCLS, MCLS and SCLS master lists and return [code, text]; a code
     * with no entry makes get() throw NoSuchElementException, and any other source or a null list
     * gives null.
     */
    public List<String> getClasstreeInfo(JsonEntity jsonEntity,Integer source,String code){
        logger.info("打印日志jsonEntity：{}", JsonUtil.buildNonDefaultBinder().toJson(jsonEntity));
        logger.info("打印日志code：{}", JsonUtil.buildNonDefaultBinder().toJson(code));
        if(jsonEntity.getLCLS()!=null&&source==1){
            LclsEntity lclsEntity = jsonEntity.getLCLS().stream().filter(Objects::nonNull)
                    .filter(ele -> ele.getLABOR()!=null&&ele.getLBTXT()!=null).
                            filter(ele -> ele.getLABOR().equals(code)).findFirst().get();
            return Arrays.asList(lclsEntity.getLABOR(),lclsEntity.getLBTXT());
        }else if(jsonEntity.getMCLS()!=null&&source==2){
            MclsEntity mclsEntity = jsonEntity.getMCLS().stream().filter(Objects::nonNull)
                    .filter(ele -> ele.getMATKL()!=null&&ele.getWGBEZ()!=null).
                            filter(ele -> ele.getMATKL().equals(code)).findFirst().get();
            return Arrays.asList(mclsEntity.getMATKL(),mclsEntity.getWGBEZ());
        }else if(jsonEntity.getSCLS()!=null&&source==3){
            SclsEntity sclsEntity = jsonEntity.getSCLS().stream().filter(Objects::nonNull)
                    .filter(ele -> ele.getEXTWG()!=null&&ele.getEWBEZ()!=null).
                            filter(ele -> ele.getEXTWG().equals(code)).findFirst().get();
            return Arrays.asList(sclsEntity.getEXTWG(),sclsEntity.getEWBEZ());
        }
        return null;

    }

    public String structureGoodsClasstreeInfo(Integer source,ImsEntity ims,JsonEntity jsonEntity,String classtreeParentcode,String memberCode){
            // Builds a front-end goods class; levels 1 and 2 are marked last "1" and level 3 "0".
            // For level 3 the parent is not taken from the argument but found again by external
            // codes.
            RsGoodsClassDomain classtreeDomain=new RsGoodsClassDomain();
            classtreeDomain.setChannelCode(queryChannelPage(memberCode, "2022012800000001").getChannelCode());
            classtreeDomain.setMemberCode(memberCode);
            classtreeDomain.setGoodsClassHide("0");
            classtreeDomain.setTenantCode("2022012800000001");
            classtreeDomain.setAppmanageIcode(LancyWithB2cAppCodeMapEnum.getByValue(memberCode).getCode());
            // Level 1 sits under "-1" with field3 as its external code.
            if(source==1){
                classtreeDomain.setGoodsClassLast("1");
                classtreeDomain.setGoodsClassParentcode("-1");
                classtreeDomain.setGoodsClassEocode(ims.getField3());
                classtreeDomain.setGoodsClassLogo("/paas/shop/2022012800000001/2022-04-17/9525f3825d984d0d9d3d26e7de72aa45.jpeg");
                List<String> classtreeInfo =  getClasstreeInfo(jsonEntity, source, ims.getField3());
                classtreeDomain.setGoodsClassName(classtreeInfo.get(1));
                return saveClassGoods(classtreeDomain);
            }else if(source==2){
                classtreeDomain.setGoodsClassLast("1");
                classtreeDomain.setGoodsClassParentcode(classtreeParentcode);
                classtreeDomain.setGoodsClassEocode(ims.getField5());
                List<String> classtreeInfo =  getClasstreeInfo(jsonEntity, source, ims.getField5());
                classtreeDomain.setGoodsClassName(classtreeInfo.get(1));
                return saveClassGoods(classtreeDomain);
            }else if(source==3){
                // Level 3 reads the whole goods-class list, finds the top node by field3 under
                // "-1" and its child by field5; an empty match makes get(0) throw.
                List<RsGoodsClassReDomain> rsClasstreeReDomains = queryClassGoodsTreePage("2022012800000001",memberCode);
                List<RsGoodsClassReDomain> collect = rsClasstreeReDomains.stream().filter(Objects::nonNull).filter(ele -> StringUtils.isNotBlank(ele.getGoodsClassEocode())&&"-1".equals(ele.getGoodsClassParentcode())
                        && ele.getGoodsClassEocode().equals(ims.getField3())
                ).collect(Collectors.toList());
                String goodsClassCode = collect.get(0).getGoodsClassCode();
                List<RsGoodsClassReDomain> middleCollect = rsClasstreeReDomains.stream().filter(Objects::nonNull).filter(ele -> StringUtils.isNotBlank(ele.getGoodsClassEocode())&&goodsClassCode.equals(ele.getGoodsClassParentcode())
                        && ele.getGoodsClassEocode().equals(ims.getField5())
                ).collect(Collectors.toList());
                String goodsClassCode1 = middleCollect.get(0).getGoodsClassCode();
                classtreeDomain.setGoodsClassLast("0");
                classtreeDomain.setGoodsClassParentcode(goodsClassCode1);
                classtreeDomain.setGoodsClassEocode(ims.getField4());
                classtreeDomain.setGoodsClassLogo("/paas/shop/2022012800000001/2022-04-17/9525f3825d984d0d9d3d26e7de72aa45.jpeg");
                if (StringUtils.isNotBlank(ims.getField4())) {
                    // Links the goods class to the backend small category that saveClasstree
                    // cached for field4.
                    classtreeDomain.setClasstreeCode(class3TreeContainer.get(ims.getField4()));
                }
                List<String> classtreeInfo =  getClasstreeInfo(jsonEntity, source, ims.getField4());
                // The name is field3/field5/text, e.g. L1, M2 and text Shirts give "L1/M2/Shirts".
                classtreeDomain.setGoodsClassName(ims.getField3()+"/"+ims.getField5()+"/"+classtreeInfo.get(1));
                logger.info("classtreeDomain:{}",JsonUtil.buildNonDefaultBinder().toJson(classtreeDomain));
                return saveClassGoods(classtreeDomain);
            }
            return null;
    }

    public String structureClasstreeInfo(Integer source,ImsEntity ims,JsonEntity jsonEntity,String classtreeParentcode,String memberCode){
        // Builds a backend class node: level 1 under "-1" from field3, level 2 under the given
        // parent from field5, level 3 under the given parent from field4 with a pntree link and
        // last flag "0".
        RsClasstreeReDomain classtreeDomain=new RsClasstreeReDomain();
        classtreeDomain.setChannelCode(queryChannelPage(memberCode, "2022012800000001").getChannelCode());
        classtreeDomain.setMemberCode(memberCode);
        classtreeDomain.setClasstreeLast("1");
        classtreeDomain.setAppmanageIcode(LancyWithB2cAppCodeMapEnum.getByValue(memberCode).getCode());
            if(source==1){
                classtreeDomain.setClasstreeParentcode("-1");
                classtreeDomain.setClasstreeEocode(ims.getField3());
                return saveClasstree(classtreeDomain,getClasstreeInfo(jsonEntity, source, ims.getField3()));
            }else if(source==2){
                classtreeDomain.setClasstreeParentcode(classtreeParentcode);
                classtreeDomain.setClasstreeEocode(ims.getField5());
                return saveClasstree(classtreeDomain,getClasstreeInfo(jsonEntity, source, ims.getField5()));
            }else if(source==3){
                classtreeDomain.setClasstreeParentcode(classtreeParentcode);
                classtreeDomain.setClasstreeEocode(ims.getField4());
                // The pntree code is taken by size group from goodsTypeContainer, so
                // synchronousPntree must have run first.
                if (StringUtils.isNotBlank(ims.getSizeGroup())) {
                    classtreeDomain.setPntreeCode(goodsTypeContainer.get(ims.getSizeGroup()));
                }
                classtreeDomain.setClasstreeLast("0");
                ArrayList<String> objects = new ArrayList<>();
                List<String> classtreeInfo =  getClasstreeInfo(jsonEntity, source, ims.getField4());
                objects.add(classtreeInfo.get(0));
                // Level-3 names carry the parent codes in front, as the goods class names do.
                objects.add(ims.getField3()+"/"+ims.getField5()+"/"+classtreeInfo.get(1));
                return saveClasstree(classtreeDomain, objects);
            }
        return null;
    }
    public void  synchronousClasstree(List<ImsEntity> imsList,JsonEntity jsonEntity,String memberCode) throws InterruptedException {
        // One saveClasstree call per row; each call reads the whole tree again, so a node created
        // for an earlier row is found rather than created twice.
        log.info("开始同步后台分类");
        for (ImsEntity ims : imsList) {
            //同步后台分类
            saveClasstree(jsonEntity,ims,memberCode);

        }
    }

    private void saveGoodsClassTree(JsonEntity jsonEntity,ImsEntity ims,String memberCode) {
        // Same three-level check as saveClasstree, for goods classes: only the missing levels are
        // created, and nothing happens when all three exist.
        List<RsGoodsClassReDomain> rsClasstreeReDomains = queryClassGoodsTreePage("2022012800000001", memberCode);
            if (!CollectionUtils.isEmpty(rsClasstreeReDomains)) {
                log.info("存在的前端一级分类");

                logger.info("ims.getField3():{}", JsonUtil.buildNonDefaultBinder().toJson(ims.getField3()));
                logger.info("ims.getField5():{}", JsonUtil.buildNonDefaultBinder().toJson(ims.getField5()));
                logger.info("ims.getField4():{}", JsonUtil.buildNonDefaultBinder().toJson(ims.getField4()));

                List<RsGoodsClassReDomain> collect = rsClasstreeReDomains.stream().filter(Objects::nonNull).filter(ele -> StringUtils.isNotBlank(ele.getGoodsClassEocode())&&"-1".equals(ele.getGoodsClassParentcode())
                        && ele.getGoodsClassEocode().equals(ims.getField3())
                ).collect(Collectors.toList());
                logger.info("前端一级分类collect:{}",JsonUtil.buildNonDefaultBinder().toJson(collect));
                if(!CollectionUtils.isEmpty(collect)){
                    RsGoodsClassReDomain reDomain = collect.get(0);
                    //一级分类
                    String goodsClassCode = reDomain.getGoodsClassCode();
                    List<RsGoodsClassReDomain> middleCollect = rsClasstreeReDomains.stream().filter(Objects::nonNull).filter(ele -> StringUtils.isNotBlank(ele.getGoodsClassEocode())&&goodsClassCode.equals(ele.getGoodsClassParentcode())
                            && ele.getGoodsClassEocode().equals(ims.getField5())
                    ).collect(Collectors.toList());
                    if(CollectionUtils.isEmpty(middleCollect)){
                        //二级分类
                        String mclsSaveCode=structureGoodsClasstreeInfo(2,ims,jsonEntity,goodsClassCode,memberCode);
                        //三级分类
                        structureGoodsClasstreeInfo(3,ims,jsonEntity,mclsSaveCode,memberCode);
                        return;
                    }
                    //二级分类
                    RsGoodsClassReDomain reDomain2 = middleCollect.get(0);
                    String goodsClassCode2 = reDomain2.getGoodsClassCode();
                    List<RsGoodsClassReDomain> minCollect = rsClasstreeReDomains.stream().filter(Objects::nonNull).filter(ele -> StringUtils.isNotBlank(ele.getGoodsClassEocode())&&goodsClassCode2.equals(ele.getGoodsClassParentcode())
                            && ele.getGoodsClassEocode().equals(ims.getField4())
                    ).collect(Collectors.toList());
                    if (CollectionUtils.isEmpty(minCollect)){
                        structureGoodsClasstreeInfo(3, ims, jsonEntity,goodsClassCode2, memberCode);
                        return;
                    }
                    return;
                }
                //一级分类
                String lclsSaveCode=structureGoodsClasstreeInfo(1,ims,jsonEntity,null,memberCode);
                //二级分类
                String mclsSaveCode=structureGoodsClasstreeInfo(2,ims,jsonEntity,lclsSaveCode,memberCode);
                //三级分类
                structureGoodsClasstreeInfo(3,ims,jsonEntity,mclsSaveCode,memberCode);
                return;
            }
            //一级分类
            String lclsSaveCode=structureGoodsClasstreeInfo(1,ims,jsonEntity,null,memberCode);
            //二级分类
            String mclsSaveCode=structureGoodsClasstreeInfo(2,ims,jsonEntity,lclsSaveCode,memberCode);
            //三级分类
             structureGoodsClasstreeInfo(3,ims,jsonEntity,mclsSaveCode,memberCode);
    }
    /**
     * 根据租户编号和memberCode查询--分类树类别显示
     * @param tenantCode
     * @param memberCode
     * @return
     */
    private List<RsGoodsClassReDomain> queryClassGoodsTreePage(String tenantCode, String memberCode) {
        // Sent with fuzzy set; an empty list rather than null comes back when nothing is found.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("memberCode", memberCode);
        param.put("fuzzy", true);
        param.put("page", 1);
        param.put("rows", 1000000);
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = getQueryResutl("rs.goodsClass.queryGoodsClassPage", pmap, RsGoodsClassReDomain.class);
        List<RsGoodsClassReDomain> reDomainList = new ArrayList<>();
        if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList() && reDomainSupQueryResult.getList().size() > 0) {
            return reDomainSupQueryResult.getList();
        }
        return reDomainList;
    }

    /**
     * 获取children结构
     * @param id
     * @param all
     * @return
     */
    public List<RsGoodsClassReDomain> getGoodsChild(String id, List<RsGoodsClassReDomain> all) {
        // Same recursion as getChild over goods classes, keyed by goods class code.
        List<RsGoodsClassReDomain> childList = new ArrayList<>();
        for (RsGoodsClassReDomain rsClasstreeReDomain:all) {
            if (StringUtils.isNotBlank(rsClasstreeReDomain.getGoodsClassParentcode()) && rsClasstreeReDomain.getGoodsClassParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        for (RsGoodsClassReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(getGoodsChild(rsClasstreeReDomain.getGoodsClassCode(), all));
        }
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * 校验大中小三级分类树，不存在则新建，并缓存分类编码
     */
    private void saveClasstree(JsonEntity jsonEntity, ImsEntity ims,String memberCode) throws InterruptedException {

        // The whole tree and the member's channel are queried again for every row.
        List<RsClasstreeReDomain> rsClasstreeReDomains = queryClasstreePage("2022012800000001", memberCode, queryChannelPage(memberCode,"2022012800000001").getChannelCode());

        if(!CollectionUtils.isEmpty(rsClasstreeReDomains)){
            // The top node is the root-level node ("-1" parent) whose external code is field3.
            List<RsClasstreeReDomain> collect = rsClasstreeReDomains.stream()
                    .filter(Objects::nonNull)
                    .filter(ele -> ele.getClasstreeEocode() != null && "-1".equals(ele.getClasstreeParentcode()) && ele.getClasstreeEocode().equals(ims.getField3()))
                    .collect(Collectors.toList());
            // 如果大品类不存在新建一条
            if(CollectionUtils.isEmpty(collect)){
                // With the top node missing, all three levels are created, each under the code
                // just returned.
                String lclsSaveCode = structureClasstreeInfo(1, ims, jsonEntity, null, memberCode);
                String mclsSaveCode = structureClasstreeInfo(2, ims, jsonEntity, lclsSaveCode, memberCode);
                String sclsSaveCode = structureClasstreeInfo(3, ims, jsonEntity, mclsSaveCode, memberCode);
                classTreeContainer.put(ims.getField3(), lclsSaveCode);
                class3TreeContainer.put(ims.getField4(), sclsSaveCode);
            }else {
                RsClasstreeReDomain reDomain = collect.get(0);
                String classtreeCode = reDomain.getClasstreeCode();
                // The middle node is the child of the top node whose external code is field5.
                List<RsClasstreeReDomain> middleCollect = rsClasstreeReDomains.stream()
                        .filter(Objects::nonNull)
                        .filter(ele -> ele.getClasstreeEocode() != null && classtreeCode.equals(ele.getClasstreeParentcode()) && ele.getClasstreeEocode().equals(ims.getField5()))
                        .collect(Collectors.toList());

                // 如果中品类不存在新建一条
                if(CollectionUtils.isEmpty(middleCollect)){
                    String mclsSaveCode = structureClasstreeInfo(2, ims, jsonEntity, classtreeCode, memberCode);
                    // 小品类挂在新建的中品类下
                    String sclsSaveCode = structureClasstreeInfo(3, ims, jsonEntity, mclsSaveCode, memberCode);
                    class3TreeContainer.put(ims.getField4(), sclsSaveCode);
                }else {
                    RsClasstreeReDomain reDomain2 = middleCollect.get(0);
                    String classtreeCode2 = reDomain2.getClasstreeCode();

                    // The small node is the child of the middle node with field4 as its external
                    // code.
                    List<RsClasstreeReDomain> minCollect = rsClasstreeReDomains.stream()
                            .filter(Objects::nonNull)
                            .filter(ele -> ele.getClasstreeEocode() != null && classtreeCode2.equals(ele.getClasstreeParentcode()) && ele.getClasstreeEocode().equals(ims.getField4()))
                            .collect(Collectors.toList());
                    // 如果小品类不存在新建一条
                    if(CollectionUtils.isEmpty(minCollect)){
                        String sclsSaveCode = structureClasstreeInfo(3, ims, jsonEntity, classtreeCode2, memberCode);
                        class3TreeContainer.put(ims.getField4(), sclsSaveCode);
                    }else {
                        // An existing small node's code is cached as well.
                        class3TreeContainer.put(ims.getField4(), minCollect.get(0).getClasstreeCode());
                    }
                }
                // With a top node found, its code is cached whatever happened at the lower levels.
                classTreeContainer.put(ims.getField3(), reDomain.getClasstreeCode());
            }
        }else {
            // 没有分类树时三级分类全部新建
            String lclsSaveCode = structureClasstreeInfo(1, ims, jsonEntity, null, memberCode);
            String mclsSaveCode = structureClasstreeInfo(2, ims, jsonEntity, lclsSaveCode, memberCode);
            String sclsSaveCode = structureClasstreeInfo(3, ims, jsonEntity, mclsSaveCode, memberCode);
            classTreeContainer.put(ims.getField3(), lclsSaveCode);
            class3TreeContainer.put(ims.getField4(), sclsSaveCode);
        }
    }


    /**
     * Reads the member's goods ten per page; after the first page, the reported total decides how
     * many more pages are read.
     */
    public List<RsResourceGoodsReDomain> queryResourceGoodsPage(String memberCode){

        int page = 1;

        Map<String, Object> map = new HashMap<>();

        map.put("validFlag", true);
        map.put("goodsOrigin", "0");
        map.put("goodsType", "00");
        map.put("fuzzy", "true");
        map.put("memberCode", memberCode);
        map.put("page", page);
        map.put("rows", 10);

        logger.info("查询商品参数：{}", JsonUtil.buildNonDefaultBinder().toJson(map));

        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        QueryResult<RsResourceGoodsReDomain> queryResutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", pmap, RsResourceGoodsReDomain.class);

        List<RsResourceGoodsReDomain> resourceGoodsReDomainList = queryResutl.getList();

        logger.info("查询出的商品数据：{}", JsonUtil.buildNonDefaultBinder().toJson(resourceGoodsReDomainList));

        long total = queryResutl.getTotal();

        if(!CollectionUtils.isEmpty(resourceGoodsReDomainList)){
            if(total > 10){
                // 总页数，不足一页的余数也算一页
                long totalNum = (total + 9) / 10;

                logger.info("总数量：{}", JsonUtil.buildNonDefaultBinder().toJson(totalNum));

                // With total 23, totalNum is (23 + 9) / 10 = 3, so pages 2 and 3 follow; with 10
                // or fewer only page 1 is read.
                while (totalNum > page){
                    page++;

                    Map<String, Object> map1 = new HashMap<>();
                    map1.put("validFlag", true);
                    map1.put("goodsOrigin", "0");
                    map1.put("goodsType", "00");
                    map1.put("fuzzy", "true");
                    map1.put("memberCode", memberCode);
                    map1.put("page", page);
                    map1.put("rows", 10);

                    Map<String, Object> pmap1 = new HashMap<String, Object>();
                    pmap1.put("map", JsonUtil.buildNormalBinder().toJson(map1));

                    QueryResult<RsResourceGoodsReDomain> resutl = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage",pmap1, RsResourceGoodsReDomain.class);

                    List<RsResourceGoodsReDomain> list = resutl.getList();
                    logger.info(page+"查询出的数据：{}", JsonUtil.buildNonDefaultBinder().toJson(list));
                    if(!CollectionUtils.isEmpty(list)){
                        // Later pages are appended to the list returned for page 1.
                        resourceGoodsReDomainList.addAll(list);
                    }
                }
            }
        }

        return resourceGoodsReDomainList;
    }

    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(String memberCode,String goodsEcode){

        Map<String, Object> map = new HashMap<>();

        map.put("validFlag", true);
        map.put("goodsOrigin", "0");
        map.put("goodsType", "00");
        map.put("fuzzy", "true");
        map.put("memberCode", memberCode);
        // goodsNo is set to the SPU when goods are built, so passing the external code here finds
        // goods of that SPU; fuzzy is set and up to 1000000000 rows are asked for.
        map.put("goodsNo",goodsEcode);
        map.put("page", 1);
        map.put("rows", 1000000000);

        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        SupQueryResult<RsResourceGoodsReDomain> listQueryResult = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage", pmap, RsResourceGoodsReDomain.class);

        return listQueryResult;
    }

    public SupQueryResult<RsResourceGoodsReDomain> getResourceGoodsTime(){

        // One row with the same filters and no member code.
        Map<String, Object> map = new HashMap<>();

        map.put("validFlag", true);
        map.put("goodsOrigin", "0");
        map.put("goodsType", "00");
        map.put("fuzzy", "true");
        map.put("page", 1);
        map.put("rows", 1);

        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));

        SupQueryResult<RsResourceGoodsReDomain> listQueryResult = getQueryResutl("rs.resourceGoods.queryResourceGoodsPage",pmap, RsResourceGoodsReDomain.class);

        return listQueryResult;
    }

    /**
     * 组装商品参数，已有商品则修改，没有则新建
     */
    public void assemblyGoods(String memberCode,List<ImsEntity> imsList) throws InterruptedException {

        //1.取同步数据中的基础资料
        List<UnitEntity> unit = jsonEntity.getUNIT();

        // Master-data lists are read from the static jsonEntity, not passed in, so initSap must
        // have run.
        List<Mvgr1Entity> mvgr1 = jsonEntity.getMVGR1();

        List<ColorEntity> color = jsonEntity.getCOLOR();

        List<SizeEntity> size = jsonEntity.getSIZE();

        List<PldzEntity> pldz = jsonEntity.getPLDZ();

        //2.查询规格组
        Map<String, Object> map = new HashMap();
        map.put("memberCode",memberCode);
        map.put("tenantCode","2022012800000001");
        map.put("fuzzy",true);
        // Read after synchronousSpecInfo, so spec groups created for this group are included;
        // querySpecGroup also adds order and fuzzy to this map.
        List<RsSpecGroupDomain> rsSpecGroupDomain = querySpecGroup(map);
        log.info("获取规格组：{}", JsonUtil.buildNonEmptyBinder().toJson(rsSpecGroupDomain));

        // 3.查询分类树，准备商品参数
        List<RsClasstreeReDomain> rsClasstreeReDomains = queryClasstreePage("2022012800000001", memberCode,queryChannelPage(memberCode,"2022012800000001").getChannelCode());

        // A null from getResourceGoodsParam means the row had no class tree leaf or was merged
        // into goods already collected in arr.
        for (ImsEntity imsEntity : imsList) {
            RsResourceGoodsReDomain resourceGoodsParam = getResourceGoodsParam(mvgr1,unit,color,size,imsEntity,memberCode,rsSpecGroupDomain,rsClasstreeReDomains,pldz);
            log.info("保存的商品参数：{}", JsonUtil.buildNormalBinder().toJson(resourceGoodsParam));
            if(!Objects.isNull(resourceGoodsParam)) arr.add(resourceGoodsParam);
        }
        if(!CollectionUtils.isEmpty(arr)){
            // Each collected goods is looked up by SPU; every match is updated, and with none it
            // is saved as new.
            for (RsResourceGoodsReDomain resourceGoodsReDomain : arr){

                SupQueryResult<RsResourceGoodsReDomain> resourceGoodsReDomainSupQueryResult = queryResourceGoodsPage(memberCode, resourceGoodsReDomain.getGoodsEocode());

                List<RsResourceGoodsReDomain> selectGoods = resourceGoodsReDomainSupQueryResult.getList();

                logger.info("是否有商品数据：{}", JsonUtil.buildNonDefaultBinder().toJson(selectGoods));

                if(!CollectionUtils.isEmpty(selectGoods)){

                    for (RsResourceGoodsReDomain newResourceGoodsReDomain : selectGoods){

                        // Each match is read again in full by id so that the merge works on the
                        // stored SKUs.
                        RsResourceGoodsReDomain rsResourceGoodsReDomain = getResourceGoods(newResourceGoodsReDomain.getGoodsId().intValue());

                        logger.info("查询的商品数据为：{}", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsReDomain));

                        RsResourceGoodsReDomain goodsData = getGoodsData(resourceGoodsReDomain, rsResourceGoodsReDomain);

                        logger.info("修改的商品数据为：{}", JsonUtil.buildNonDefaultBinder().toJson(goodsData));

                        updateGoods(goodsData);
                    }
                }else{
                    log.info("保存的商品参数：{}", JsonUtil.buildNormalBinder().toJson(resourceGoodsReDomain));

                    sendSaveResourceGoods(resourceGoodsReDomain);
                }
            }
        }
        // Empties the buffer for the next call; the sync loops also replace it for each group.
        arr.clear();
    }


    private RsResourceGoodsReDomain getResourceGoods(Integer id) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        // The id is sent in its JSON form and the router result is parsed as a JSON string.
        pmap.put("goodsId", JsonUtil.buildNonDefaultBinder().toJson(id));

        Object o1 = getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoods", pmap);

        return (RsResourceGoodsReDomain) JsonUtil.buildNormalBinder().getJsonToObject((String) o1, RsResourceGoodsReDomain.class);

    }

    private RsResourceGoodsReDomain getGoodsData(RsResourceGoodsReDomain resourceGoodsParam, RsResourceGoodsReDomain newGoods) {

        // Merges freshly built goods into the stored goods and returns the stored object: new SKUs
        // are appended, blank values of stored SKUs are filled, and the goods-level fields are
        // overwritten.
        List<RsSkuDomain> rsSkuDomainList = resourceGoodsParam.getRsSkuDomainList();

        if(!CollectionUtils.isEmpty(rsSkuDomainList)){
            List<RsSkuDomain> oldRsSkuDomainList = newGoods.getRsSkuDomainList();
            // A missing stored list becomes an empty one, which then takes every new SKU.
            if(CollectionUtils.isEmpty(oldRsSkuDomainList)) oldRsSkuDomainList = new ArrayList<>();
            for (RsSkuDomain skuDomain : rsSkuDomainList) {
                if(!CollectionUtils.isEmpty(oldRsSkuDomainList)){
                   List<RsSkuDomain> collect = oldRsSkuDomainList.stream()
                            .filter(old1 -> old1.getSkuNo().equals(skuDomain.getSkuNo()))
                            .collect(Collectors.toList());
                   // A SKU whose number is already stored is not appended.
                   if(CollectionUtils.isEmpty(collect)) oldRsSkuDomainList.add(skuDomain);
                }else {
                    oldRsSkuDomainList.add(skuDomain);
                }
            }
            // Second pass: stored SKUs with a matching number get only blank weight strings and
            // null or zero prices filled, so values edited in the store survive a rerun.
            for (RsSkuDomain skuDomain : rsSkuDomainList) {
                if(!CollectionUtils.isEmpty(oldRsSkuDomainList)){
                    for (RsSkuDomain old : oldRsSkuDomainList){
                        if(old.getSkuNo().equals(skuDomain.getSkuNo())){
                            String goodsWeightstr = old.getGoodsWeightstr();
                            BigDecimal pricesetMakeprice = old.getPricesetMakeprice();
                            BigDecimal pricesetNprice = old.getPricesetNprice();
                            if(StringUtils.isBlank(goodsWeightstr)) old.setGoodsWeightstr(skuDomain.getGoodsWeightstr());
                            // For example a stored make price of 0 and a new one of 299 give 299,
                            // while a stored 259 stays.
                            if(pricesetMakeprice == null || (pricesetMakeprice.compareTo(new BigDecimal("0")) == 0))  old.setPricesetMakeprice(skuDomain.getPricesetMakeprice());
                            // The sale price is filled from the new make price, not from the new
                            // sale price.
                            if(pricesetNprice == null || (pricesetNprice.compareTo(new BigDecimal("0")) == 0))  old.setPricesetNprice(skuDomain.getPricesetMakeprice());
                        }
                    }
                }
            }
            newGoods.setRsSkuDomainList(oldRsSkuDomainList);
        }

        List<RsSpecValueDomain> rsSpecValueDomainList = resourceGoodsParam.getRsSpecValueDomainList();
        // Spec values and property values are replaced only when the new lists are non-empty.
        if(!CollectionUtils.isEmpty(rsSpecValueDomainList)) newGoods.setRsSpecValueDomainList(rsSpecValueDomainList);
        List<RsPropertiesValueDomain> rsPropertiesValueDomainList = resourceGoodsParam.getRsPropertiesValueDomainList();
        if(!CollectionUtils.isEmpty(rsPropertiesValueDomainList)) newGoods.setRsPropertiesValueDomainList(rsPropertiesValueDomainList);

        // These fields are overwritten unconditionally, even with null or empty values.
        newGoods.setGoodsProperty3(resourceGoodsParam.getGoodsProperty3());
        newGoods.setGoodsProperty4(resourceGoodsParam.getGoodsProperty4());
        newGoods.setGoodsProperty5(resourceGoodsParam.getGoodsProperty5());
        newGoods.setBrandCode(resourceGoodsParam.getBrandCode());
        newGoods.setBrandName(resourceGoodsParam.getBrandName());
        newGoods.setGoodsProperty1(resourceGoodsParam.getGoodsProperty1());
        newGoods.setGoodsProperty2(resourceGoodsParam.getGoodsProperty2());
        newGoods.setGoodsSpec(resourceGoodsParam.getGoodsSpec());
        newGoods.setPartsnameWeightunit(resourceGoodsParam.getPartsnameWeightunit());
        // The make price always follows the source; the sale price follows it only when the stored
        // one is null or zero.
        newGoods.setPricesetMakeprice(resourceGoodsParam.getPricesetMakeprice());
        if(newGoods.getPricesetNprice() == null || newGoods.getPricesetNprice().compareTo(new BigDecimal("0")) == 0) newGoods.setPricesetNprice(resourceGoodsParam.getPricesetMakeprice());
        newGoods.setPntreeCode(resourceGoodsParam.getPntreeCode());
        newGoods.setPntreeName(resourceGoodsParam.getPntreeName());
        newGoods.setClasstreeCode(resourceGoodsParam.getClasstreeCode());
        newGoods.setClasstreeName(resourceGoodsParam.getClasstreeName());
        // The update is sent with goodsEdit true and both state fields cleared to null.
        newGoods.setGoodsEdit(true);
        newGoods.setDataState(null);
        newGoods.setDataOpbillstate(null);


        return newGoods;
    }

    private void updateGoods(RsResourceGoodsReDomain newGoods) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(newGoods));
        Object o1 = getInternalRouter().inInvoke("rs.resource.sendUpdateResourceGoods", pmap);
        logger.info(JsonUtil.buildNonDefaultBinder().toJson(o1));
    }

    private RsResourceGoodsReDomain getResourceGoodsParam(List<Mvgr1Entity> mvgr1, List<UnitEntity> unit, List<ColorEntity> colors, List<SizeEntity> sizeGroup,
                               ImsEntity imsEntity, String memberCode,  List<RsSpecGroupDomain> rsSpecGroupDomains, List<RsClasstreeReDomain> classtreeReDomains, List<PldzEntity> pldz) {
        // The first match of each master list is used: brand name by sub-brand, unit, colour,
        // sizes by size group, and PLDZ by field32.
        List<Mvgr1Entity> mvgr1Entities = mvgr1.stream().filter(m -> m.getMVGR1().equals(imsEntity.getSubBrand())).collect(Collectors.toList());
        List<UnitEntity> unitEntityList = unit.stream().filter(u -> u.getMSEHI().equals(imsEntity.getUnit())).collect(Collectors.toList());
        List<ColorEntity> colorEntitieList = colors.stream().filter(u -> u.getJ_3ACOL().equals(imsEntity.getColor())).collect(Collectors.toList());
        List<SizeEntity> sizeGroupList = sizeGroup.stream().filter(u -> u.getZPGNR().equals(imsEntity.getSizeGroup())).collect(Collectors.toList());
        List<PldzEntity> pldzList = pldz.stream().filter(u -> u.getMATCL().equals(imsEntity.getField32())).collect(Collectors.toList());
        RsResourceGoodsReDomain rsResourceGoodsReDomain = new RsResourceGoodsReDomain();
        rsResourceGoodsReDomain.setTenantCode("2022012800000001");
        rsResourceGoodsReDomain.setMemberCode(memberCode);
        rsResourceGoodsReDomain.setMemberCcode(memberCode);
        rsResourceGoodsReDomain.setGoodsType("00");
        rsResourceGoodsReDomain.setGoodsOrigin("0");
        rsResourceGoodsReDomain.setGoodsClass("B2C");
        rsResourceGoodsReDomain.setMemberMcode(memberCode);
        // One channel query per row.
        DisChannelDomain disChannelDomain = queryChannelPage(memberCode, "2022012800000001");
        rsResourceGoodsReDomain.setChannelCode(disChannelDomain.getChannelCode());
        rsResourceGoodsReDomain.setGoodsPro("0");
        // Properties 1 and 2 take the PLDZ text and code, or empty strings without a match.
        rsResourceGoodsReDomain.setGoodsProperty1(CollectionUtils.isEmpty(pldzList)?"":pldzList.get(0).getLTEXT());
        rsResourceGoodsReDomain.setGoodsProperty2(CollectionUtils.isEmpty(pldzList)?"":pldzList.get(0).getMATCL());
        rsResourceGoodsReDomain.setGoodsSpec(imsEntity.getImgPath());
        rsResourceGoodsReDomain.setGoodsSpec1(imsEntity.getSkc());//商品货号 SKC
        rsResourceGoodsReDomain.setGoodsName(imsEntity.getArticleName());
        rsResourceGoodsReDomain.setPartsnameWeightunit(CollectionUtils.isEmpty(unitEntityList)?"":unitEntityList.get(0).getMSEHT());
        // The SPU doubles as goods number and, further down, as external code, which ties rows of
        // one SPU together.
        rsResourceGoodsReDomain.setGoodsNo(imsEntity.getSpu());
        if (StringUtils.isNotBlank(imsEntity.getSizeGroup())){
            rsResourceGoodsReDomain.setPntreeCode(goodsTypeContainer.get(imsEntity.getSizeGroup()));
            rsResourceGoodsReDomain.setPntreeName(imsEntity.getSizeGroup());
        }
        rsResourceGoodsReDomain.setPricesetNprice(new BigDecimal("0"));
        rsResourceGoodsReDomain.setPricesetMakeshow("1");
        // The list price is parsed as BigDecimal for make and sale price, e.g. "399.00" gives
        // 399.00 and blank gives 0; non-numeric text throws NumberFormatException.
        rsResourceGoodsReDomain.setPricesetMakeprice(StringUtils.isNotBlank(imsEntity.getListPrice())?new BigDecimal(imsEntity.getListPrice()):new BigDecimal("0"));
        rsResourceGoodsReDomain.setPricesetNprice(StringUtils.isNotBlank(imsEntity.getListPrice())? new BigDecimal(imsEntity.getListPrice()):new BigDecimal("0"));
        // The top node is the one whose code saveClasstree cached for field3.
        List<RsClasstreeReDomain> collect = classtreeReDomains.stream().filter(classtree -> classTreeContainer.get(imsEntity.getField3()).equals(classtree.getClasstreeCode())).collect(Collectors.toList());

        if(!CollectionUtils.isEmpty(collect)){
            RsClasstreeReDomain reDomain = collect.get(0);
            // Middle nodes are the children of the top node with field5 as external code.
            List<RsClasstreeReDomain> ls = classtreeReDomains.stream().filter(classtree -> reDomain.getClasstreeCode().equals(classtree.getClasstreeParentcode())&&classtree.getClasstreeEocode().equals(imsEntity.getField5())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(ls)){
                for (RsClasstreeReDomain classtree : ls) {
                    List<RsClasstreeReDomain> l = classtreeReDomains.stream().filter(classtree1 -> classtree.getClasstreeCode().equals(classtree1.getClasstreeParentcode())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(l)){
                        for (RsClasstreeReDomain rsClasstreeReDomain : l) {
                            // The leaf whose external code is field4 gives the class tree code,
                            // while the name stored with it is the middle node's name.
                            if (rsClasstreeReDomain.getClasstreeEocode().equals(imsEntity.getField4())){
                                rsResourceGoodsReDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                                rsResourceGoodsReDomain.setClasstreeName(classtree.getClasstreeName());
                            }
                        }
                    }
                }
            }
        }

        // Without a leaf the row is skipped and nothing is saved for it.
        if (StringUtils.isBlank(rsResourceGoodsReDomain.getClasstreeCode())){
            return null;
        }
        // Volume, gross weight and net weight go to properties 3, 4 and 5.
        rsResourceGoodsReDomain.setGoodsProperty3(imsEntity.getVolume());
        rsResourceGoodsReDomain.setGoodsProperty4(imsEntity.getGrossWeight());
        rsResourceGoodsReDomain.setGoodsProperty5(imsEntity.getNetWeight());

        rsResourceGoodsReDomain.setDataOpbillstate(0);
        rsResourceGoodsReDomain.setGoodsProperty(imsEntity.getArticleName());
        rsResourceGoodsReDomain.setGoodsNum(new BigDecimal(0));
        rsResourceGoodsReDomain.setGoodsEocode(imsEntity.getSpu());
        // Null when the sub-brand was not synced into brandContainer.
        rsResourceGoodsReDomain.setBrandCode(brandContainer.get(imsEntity.getSubBrand()));
        rsResourceGoodsReDomain.setBrandName(CollectionUtils.isEmpty(mvgr1Entities)?"":mvgr1Entities.get(0).getBEZEI());
        //获取尺码组规格对象
        List<RsSpecOptionDomain> rsSpecOptionDomains=null;
        // The spec group is matched by memo equal to the size group and by member code; the size
        // group must be non-blank, which handleImsGoods ensures for grouped rows.
        List<RsSpecGroupDomain> sizeGrop = rsSpecGroupDomains.stream().filter(rs -> imsEntity.getSizeGroup().equals(rs.getMemo())&&memberCode.equals(rs.getMemberCode())).collect(Collectors.toList());
        log.info("sizeGrop:{}", JsonUtil.buildNonEmptyBinder().toJson(sizeGrop));
        if (!CollectionUtils.isEmpty(sizeGrop)){
            // One list of all colour and size options of the group.
            rsSpecOptionDomains = querySpecOptionPage1(sizeGrop.get(0).getSpecGroupCode());
        }
        // Stays without a spec code unless a colour option matches; the merge below tests exactly
        // that.
        RsSpecValueDomain specColor=new RsSpecValueDomain();
        // SKUs are built only when the master data lists sizes for the group; otherwise no SKU,
        // spec or property values are set.
        if (!CollectionUtils.isEmpty(sizeGroupList)){
            ArrayList<RsSkuDomain> skuList = new ArrayList<>();
            ArrayList<RsSpecValueDomain> specList = new ArrayList<>();
            // With no options the SKU and spec lists stay empty but are still set on the goods.
            if(!CollectionUtils.isEmpty(rsSpecOptionDomains)){
                   // The colour option is matched on the first colour entity's code against the
                   // option number. The colour half of each SKU's weight string below is that
                   // same colour code.
                   List<RsSpecOptionDomain> collect1 = rsSpecOptionDomains.stream().filter(rsSpecOption -> colorEntitieList.get(0).getJ_3ACOL().equals(rsSpecOption.getSpecOptionNum())).collect(Collectors.toList());
                   if (!CollectionUtils.isEmpty(collect1)){
                       RsSpecOptionDomain rsSpecOptionDomain = collect1.get(0);
                       specColor.setSpecCode(rsSpecOptionDomain.getSpecCode());
                       specColor.setSpecGroupCode(rsSpecOptionDomain.getSpecGroupCode());
                       specColor.setSpecValueType("0");//基本销售属性
                       specColor.setSpecValueFlag("1");
                       specColor.setSpecOptionNum(rsSpecOptionDomain.getSpecOptionNum());
                       specColor.setSpecValueValue(rsSpecOptionDomain.getSpecOptionName());
                       specList.add(specColor);
                   }
                   // One SKU per master-data size whose number is an option of the group.
                   for (SizeEntity size : sizeGroupList) {
                        List<RsSpecOptionDomain> collect2 = rsSpecOptionDomains.stream().filter(rsSpecOption -> size.getJSIZE().equals(rsSpecOption.getSpecOptionNum())).collect(Collectors.toList());
                        if (!CollectionUtils.isEmpty(collect2)){
                            RsSkuDomain rsSkuDomain = new RsSkuDomain();
                            // The name is colour text and size text, e.g. "Blue/160".
                            rsSkuDomain.setSkuName(colorEntitieList.get(0).getTEXT() + "/" +size.getSIZET());
                            // The SKU number is the SKC followed by the size number, e.g. A100BL
                            // and 160 give A100BL160; the same value becomes the external code.
                            rsSkuDomain.setSkuNo(imsEntity.getSkc()+size.getJSIZE());
                            rsSkuDomain.setPricesetNprice(new BigDecimal("0"));
                            rsSkuDomain.setDataOpbillstate(0);
                            rsSkuDomain.setGoodsNum(new BigDecimal("0"));
                            rsSkuDomain.setGoodsWeightstr(colorEntitieList.get(0).getJ_3ACOL() + "/" + collect2.get(0).getSpecOptionNum());
                            rsSkuDomain.setSkuEocode(imsEntity.getSkc()+size.getJSIZE());//外部编号
                            rsSkuDomain.setSkuEocode(imsEntity.getSkc()+size.getJSIZE());//外部编号
                            rsSkuDomain.setPricesetMakeprice(StringUtils.isNotBlank(imsEntity.getListPrice())?new BigDecimal (imsEntity.getListPrice()):new BigDecimal("0"));
                            // The sale price mirrors the make price.
                            rsSkuDomain.setPricesetNprice(StringUtils.isNotBlank(imsEntity.getListPrice())?new BigDecimal(imsEntity.getListPrice()):new BigDecimal("0"));
                            skuList.add(rsSkuDomain);
                            RsSpecOptionDomain optionDomain = collect2.get(0);
                            RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
                            rsSpecValueDomain.setSpecCode(optionDomain.getSpecCode());
                            rsSpecValueDomain.setSpecGroupCode(optionDomain.getSpecGroupCode());
                            rsSpecValueDomain.setSpecOptionNum(optionDomain.getSpecOptionNum());
                            rsSpecValueDomain.setSpecValueType("0");//基本销售属性
                            rsSpecValueDomain.setSpecValueFlag("1");
                            rsSpecValueDomain.setSpecValueValue(optionDomain.getSpecOptionName());
                            // One size value per SKU; the colour value was added once above.
                            specList.add(rsSpecValueDomain);
                        }
                }
            }
            logger.info("skuList数据：{}", JsonUtil.buildNonDefaultBinder().toJson(skuList));
            logger.info("specList数据：{}", JsonUtil.buildNonDefaultBinder().toJson(specList));
            rsResourceGoodsReDomain.setRsSkuDomainList(skuList);
            rsResourceGoodsReDomain.setRsSpecValueDomainList(specList);
            // Property values are built only in this branch.
            rsResourceGoodsReDomain.setRsPropertiesValueDomainList(this.addPropertiesValue(imsEntity,memberCode));
        }

        // an already collected goods with the same code takes over the SKUs and colour spec
        if (!CollectionUtils.isEmpty(arr)){
            // Rows of one SPU with other colours add their SKUs and their colour value to the
            // goods built from the first row; size values are not added again. null is returned so
            // the row adds no goods of its own.
            for (RsResourceGoodsReDomain newGoods : arr) {
                if (newGoods.getGoodsEocode().equals(rsResourceGoodsReDomain.getGoodsEocode())){
                    List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
                    if(!CollectionUtils.isEmpty(rsSkuDomainList)){
                        if (newGoods.getRsSkuDomainList() == null){
                            newGoods.setRsSkuDomainList(new ArrayList<>());
                        }
                        List<RsSkuDomain> rsSkuDomains = newGoods.getRsSkuDomainList();
                        rsSkuDomains.addAll(rsSkuDomainList);
                    }
                    if (StringUtils.isNotBlank(specColor.getSpecCode())){
                        if (newGoods.getRsSpecValueDomainList() == null){
                            newGoods.setRsSpecValueDomainList(new ArrayList<>());
                        }
                       newGoods.getRsSpecValueDomainList().add(specColor);
                    }
                    return null;
                }
            }
        }
        return  rsResourceGoodsReDomain;
    }




    private List<RsPropertiesValueDomain> addPropertiesValue(ImsEntity imsEntity,String memberCode) {
        // The product type comes from goodsTypeContainer by size group, and its properties are
        // queried for every row, so one created for an earlier row is found by later ones.
        String ptreeCode = goodsTypeContainer.get(imsEntity.getSizeGroup());

        List<RsPropertiesReDomain> rsPropertiesReDomains = queryPropertiesPage(ptreeCode);

        // For each non-blank row field the property with the matching name is looked up in this
        // type; a missing one is created first, and a value is added under its code.
        List<RsPropertiesValueDomain> list = new ArrayList<>();
        // productLine maps to 产品线, year to 年份, productSeason to 产品季, wave to 波段, serial to 系列,
        // style to 风格 and theme to 主题.
        if (StringUtils.isNotBlank(imsEntity.getProductLine())) {
            List<RsPropertiesReDomain> productList = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("产品线")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(productList)) {
               // The new property's code is the one the router reports.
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

        if (StringUtils.isNotBlank(imsEntity.getStyle())) {
            List<RsPropertiesReDomain> style = rsPropertiesReDomains.stream().filter(
                    rsPropertiesReDomain ->
                            rsPropertiesReDomain.getPropertiesName().equals("风格")).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(style)) {
                String code =  saveProperties(ptreeCode,"风格",memberCode);
                addPropertiesValue(imsEntity.getStyle(),list,code);
            } else {
                addPropertiesValue(imsEntity.getStyle(),list,style.get(0).getPropertiesCode());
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
        // field11, field12, field14, field19, field20 and field21 map to 是否有饰品, 可拆卸配件数量, 是否追单款,
        // 主成分比, 克重 and 姆米数.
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
        // Holds at most one value per field, thirteen at most.
        return list;
    }


    private  void addPropertiesValue(String value,List<RsPropertiesValueDomain> list,String code) {

        // Value type "1" matches the property type used when properties are created.
        RsPropertiesValueDomain rsPropertiesValueDomain = new RsPropertiesValueDomain();
        rsPropertiesValueDomain.setPropertiesCode(code);
        rsPropertiesValueDomain.setPropertiesValueType("1");
        rsPropertiesValueDomain.setPropertiesValueValue(value);
        list.add(rsPropertiesValueDomain);
    }

    private Map<String, List<ImsEntity>> getGoodsMap(List<ImsEntity> imsList) {

        // Groups rows by brand in the same way as imsGoodsFlite.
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

    public Boolean sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // The goods go out as JSON in one call; TRUE is returned whatever the router answers.
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", pmap);
        return true;
    }

    private static <T> Predicate<T> distinctByKey(
            Function<? super T, ?> keyExtractor)
    {
        // Each call gets its own map; the predicate passes only the first element seen for a key,
        // e.g. keys a, b, a give true, true, false. The concurrent map lets it run on a parallel
        // stream.
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }

    public void queryCompanyPage(String memberType) {
        try {
            // The member type is mapped through BrandEnumThree to a userinfo code; the first
            // company with a code is cached under the member type. A missing result or company
            // becomes an exception, rethrown unchecked.
            Map<String, Object> map= new HashMap<>();
            map.put("userinfoCode", BrandEnumThree.getByValue(memberType).getCode());
            Map<String, Object> pmap = new HashMap<String, Object>();
            pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
            QueryResult<OrgCompanyDomain> rs = getQueryResutl("org.company.queryCompanyPage", pmap, OrgCompanyDomain.class);
            if (null == rs) {
              throw new Exception("未获取到公司信息");
            }
            OrgCompanyDomain orgCompanyDomain = rs.getList().stream().filter(ele->ele.getCompanyCode()!=null).findFirst().orElse(null);
            if (null == orgCompanyDomain){
                throw  new Exception("查询公司参数不正确");
            }
            companyCode.put(memberType,orgCompanyDomain.getCompanyCode());
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private Boolean areaDataSynchronous(List<AreaDomainEntity> loadScoreInfo) {

        // Root-level departments ("-1" parent) are the regions.
        List<OrgDepartDomain> orgDepartDomains = queryDepartPage("-1");

        for (AreaDomainEntity excelDataInfoEntity : loadScoreInfo) {

            // companyCode is created statically and never reassigned, so the last clause decides:
            // a company lookup happens once for each division not yet cached.
            if (null  == companyCode && CollectionUtils.isEmpty(companyCode) ||null == companyCode.get(excelDataInfoEntity.getDivision()) ) {
                queryCompanyPage(excelDataInfoEntity.getDivision());
            }

            // A region is found by external code equal to the regional sales id.
            Optional<OrgDepartDomain> orgDepartDomainIsPresent = orgDepartDomains.stream()
                    .filter(Objects::nonNull).filter(ele->ele.getDepartOcode()!=null).filter(ele->ele.getDepartOcode().equals(excelDataInfoEntity.getRegionalSalesId())).findFirst();

            if (!orgDepartDomainIsPresent.isPresent()) {

                // A missing region is saved with origin "0", the division's company and the app
                // code from BrandEnumOne, and its new code is recorded.
                OrgDepartDomain orgDepartDomain = new OrgDepartDomain();

                orgDepartDomain.setDepartName(excelDataInfoEntity.getRegionalSalesName());
                orgDepartDomain.setDepartOcode(excelDataInfoEntity.getRegionalSalesId());
                orgDepartDomain.setCompanyCode(companyCode.get(excelDataInfoEntity.getDivision()));
                orgDepartDomain.setDepartOrgin("0");
                orgDepartDomain.setAppmanageIcode(BrandEnumOne.getByValue(excelDataInfoEntity.getDivision()).getCode());
                areaCode.put(orgDepartDomain.getDepartOcode(),saveDepart(orgDepartDomain));
            }
            else {
                OrgDepartDomain orgDepartDomain = orgDepartDomainIsPresent.get();
                // An existing region's code is recorded as well.
                areaCode.put(orgDepartDomain.getDepartOcode(),orgDepartDomain.getDepartCode());
            }
        }

       // Second pass: only rows whose states is "无效".
       loadScoreInfo = loadScoreInfo.stream().filter(ele -> ele.getStates()!=null).filter(ele->"无效".equals(ele.getStates())).collect(Collectors.toList());
        // Queried again so that regions created above are included.
        List<OrgDepartReDomain> newOrgDepart = queryDepartPage1("-1");

        log.info("无效区域条数::{}",loadScoreInfo.size());

        for (AreaDomainEntity areaDomainEntity : loadScoreInfo) {
            log.info("进入循环");
            Optional<OrgDepartReDomain> orgDepartDomain = newOrgDepart.stream().
                    filter(ele -> ele.getDepartOcode()!=null).filter(ele->ele.getDepartOcode().equals(areaDomainEntity.getRegionalSalesId())).findFirst();
            if (orgDepartDomain.isPresent()) {
                OrgDepartReDomain departDomain = orgDepartDomain.get();
                log.info("无效且保存成功的区域信息：：{}",JsonUtil.buildNormalBinder().toJson(departDomain));
                // Regions already at -1 are not sent again.
                if (departDomain.getDataState()!=-1) {
                    updateDepartState(departDomain.getDepartId());
                }
            }
        }

        return true;
    }

    private List<OrgDepartDomain> queryDepartPage(String departPcode){
        // A null parent code leaves out the parent filter and gives all departments, up to 100000
        // rows in one page; null comes back when the result is null.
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

    private List<OrgDepartReDomain> queryDepartPage1(String departPcode){
        // Same query without the fuzzy flag, typed as OrgDepartReDomain for its data state and id.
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




    private String saveDepart(OrgDepartDomain orgDepartDomain){
        // The tenant is set here; a null result becomes an exception, and all failures are
        // rethrown unchecked.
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

    public void updateDepartState(Integer departId) {

        // Moves a department from data state 0 to -1; the map goes to the router as is, not
        // wrapped as JSON.
        Map<String, Object> map = new HashMap();

        map.put("departId", departId);

        map.put("dataState", -1);

        map.put("oldDataState", 0);

        log.info("pmap修改区域无效传参信息::{}",map);

        getInternalRouter().inInvoke("org.ChannelsendBase.sendUpdateDepartState", map);

    }

    private Boolean storesDataSynchronous(List<StoreEntity> storeEntities) {
        // For each store: its region must exist as a department or the store is skipped; a
        // department with the store's external code is updated when name, parent or location
        // changed; otherwise a new one is built. New stores are saved in one batch at the end.
        try {
            if (CollectionUtils.isEmpty(storeEntities)) {
                // An empty input becomes an exception, rethrown unchecked.
                throw new Exception("未获取到要更新的数据");
            }

            //查询出当前存在的部门有哪些
            List<OrgDepartDomain> queryDeaprt = queryDepartPage(null);

            logger.info("打印queryDeaprt数据：{}", JsonUtil.buildNonDefaultBinder().toJson(queryDeaprt));

            // Non-root departments with external and parent codes are the candidates for existing
            // stores.
            List<OrgDepartDomain> orgDepartDomains = queryDeaprt.stream()
                    .parallel()
                    .filter(ele -> ele.getDepartOcode() != null && ele.getDepartPcode() != null)
                    .filter(ele -> !"-1".equals(ele.getDepartPcode()))
                    .collect(Collectors.toList());

            //获取所有省市县
            List<CityEntity> list = ((List<CityEntity>) (ExcelReadUtil.loadScoreInfo("city.xlsx", new CityEntity()))).stream().filter(Objects::nonNull).collect(Collectors.toList());
            // Reused across iterations; each branch assigns it before use.
            OrgDepartDomain orgDepartDomain = null;
            List<OrgDepartDomain> saveOrgDepartDomain = new ArrayList<>();
            for (StoreEntity storeEntity : storeEntities) {
                logger.info("准备处理的门店数据：{}",JsonUtil.buildNonDefaultBinder().toJson(storeEntity));
                // SLAID is the region's external code.
                String departPcode = storeEntity.getSLAID();
                List<OrgDepartDomain> slaidList = queryDeaprt.stream()
                        .parallel()
                        .filter(ele -> ele.getDepartOcode() != null)
                        .filter(ele -> ele.getDepartOcode().equals(departPcode))
                        .collect(Collectors.toList());
                // Stores whose region is not a department are left out entirely.
                if(CollectionUtils.isEmpty(slaidList)){
                    log.info("没有区域的门店数据::{}",JsonUtil.buildNormalBinder().toJson(storeEntity));
                    continue;
                }
                // With no non-root departments at all, every store is treated as new.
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
                        // The store's userinfo is looked up by department code; without one the
                        // store is skipped and nothing is updated.
                        Map<String, Object> param1 = new HashMap<>();
                        param1.put("tenantCode", "2022012800000001");
                        param1.put("userinfoQuality", "depart");
                        param1.put("departCode", orgDepartDomain.getDepartCode());
                        param1.put("childFlag", false);
                        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = queryUserinfoPage(param1);
                        log.info("查询出的门店数据:::{}",JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeanSupQueryResult));
                        if (null == umUserinfoReDomainBeanSupQueryResult.getList()||umUserinfoReDomainBeanSupQueryResult.getTotal()==0) {
                            log.info("userinfo没有的数据code为:::{}", orgDepartDomain.getDepartCode());
                            continue;
                        }
                        UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                        boolean temp = false;
                        // A name change is applied to both the department and the userinfo company
                        // name.
                        if (!storeEntity.getZNAME().equals(orgDepartDomain.getDepartName())) {
                            temp = true;
                            orgDepartDomain.setDepartName(storeEntity.getZNAME());
                            umUserinfoReDomainBean.setUserinfoCompname(storeEntity.getZNAME());
                        }

                        if (!CollectionUtils.isEmpty(slaidList)) {
                            OrgDepartDomain slaidDomain = slaidList.get(0);
                            // Triggers when the region's department code differs from the
                            // department's parent code, or the userinfo's channel code differs
                            // from that parent code; both records are then pointed at the region.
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
                            // The location is "longitude,latitude", e.g. 100.5 and 30.2 give
                            // "100.5,30.2", compared against the location inside the stored JSON.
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
                        // Only the location changes inside the stored JSON; name and parent go out
                        // on the department object itself. The JSON is written to both records
                        // before the two updates are sent.
                        if (temp) {
                            temp = false;
                            log.info("进入门店修改");
                            orgDepartDomain.setUserinfoSort(null);
                            orgDepartDomain.setUserinfoSort(JsonUtil.buildNormalBinder().toJson(jsonToObject));
                            log.info("长度为1::{}",orgDepartDomain.getUserinfoSort().length());
                            log.info("修改的数据为::{}", orgDepartDomain.getUserinfoSort());
                            umUserinfoReDomainBean.setUserinfoSort(orgDepartDomain.getUserinfoSort());
                            log.info("长度为2::{}",umUserinfoReDomainBean.getUserinfoSort().length());
                            log.info("修改的数据为::{}", umUserinfoReDomainBean.getUserinfoSort());
                            sendUpdateDepart(orgDepartDomain);
                            updateUserinfo(umUserinfoReDomainBean);
                        }

                    }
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
            if(!CollectionUtils.isEmpty(saveOrgDepartDomain)){
                // Only stores built as new are in this batch.
                saveDepartBatch(saveOrgDepartDomain);
            }
            return true;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }
    public void updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean){
        // Exceptions are printed and swallowed, so callers continue after a failed update.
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

    public void updateUser(UmUserDomainBean umUserDomainBean){
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserDomainBean",JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        log.info("修改user信息传参：：{}",JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        getInternalRouter().inInvoke("um.user.updateUser", pmap);
    }
    private List<OrgDepartDomain> queryDepartPage() {
        // Joins userinfos of quality "depart" to departments by department code and copies
        // userinfo code, id and data state onto each match; only departments with a parent code
        // are considered.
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
    public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode) {
        // A null result becomes an exception; otherwise the first userinfo, or null when there is
        // none.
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

    public OrgDepartDomain structureCompany(StoreEntity storeEntity, List<CityEntity> list, String departPcode) {
        // Builds a new store department: parent is the SLAID value passed in, company by BUNIT
        // from companyCode, province and city names from the city spreadsheet, area name from
        // areaList, origin "1".
        log.info("storeEntity::{}",JsonUtil.buildNonDefaultBinder().toJson(storeEntity));
        OrgDepartDomain orgDepartDomain = new OrgDepartDomain();
        orgDepartDomain.setDepartPcode(departPcode);
        orgDepartDomain.setDepartName(storeEntity.getZNAME());
        log.info("companyCode.get(storeEntity.getBunit())::{}",companyCode.get(storeEntity.getBUNIT()));
        if (null != storeEntity.getBUNIT()) {
            // companyCode is filled during the region stage, so that stage must run first for the
            // code to be found.
            orgDepartDomain.setCompanyCode(companyCode.get(storeEntity.getBUNIT()));
        }
        if (null != storeEntity.getZPROV()) {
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
        // Everything set on this object before the userinfoSort line, location included, ends up
        // in the JSON stored in userinfoSort.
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

    public Boolean saveDepartBatch(List<OrgDepartDomain> orgDepartDomainList) {
        // One call for all new stores; the result is only logged.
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


    /**
     * Matches each salesman to a channel and then updates an existing channel or links or creates
     * a user. Channels, all distributor userinfo channels and all extension rows are read once and
     * extended in memory as records are added, so later rows see earlier ones.
     */
    @SneakyThrows
    public void salesmanDataSynchronous(List<SalesmanEntity> salesmanEntities) {
        if (CollectionUtils.isEmpty(salesmanEntities)) {
            // SneakyThrows lets this checked exception escape without a throws clause.
            throw new Exception("未获取到导购数据");
        }
        // Starts at 1 and rises for every row not skipped by continue, including rows that threw,
        // so the final log shows one more than the rows that reached the end of the loop.
        int i = 1;
        //查询出所有渠道
        List<DisChannelDomain> disChannelDomains = queryChannelPage("2022012800000001");
        //查询该渠道下所有导购数据,缓存到内存
        List<UmUserinfoChannel> userinfoChannelList = queryUserinfoChannelList();
        log.info("导购总条数::{}",userinfoChannelList.size());
        List<UmUserinfoQuaDomain> userinfoQuaList = queryUserinfoQuaRe();
        logger.info("userinfoQuaList的数量：{}", JsonUtil.buildNonDefaultBinder().toJson(userinfoQuaList.size()));
        for (SalesmanEntity salesmanEntity : salesmanEntities) {
             try {
                 logger.info("salesmanEntities数据：{}", JsonUtil.buildNonDefaultBinder().toJson(salesmanEntity));
                 // A blank ZZHR_SUPPT is filled from BUNIT via PicBrandEnum; with both blank the
                 // row is skipped.
                 if(StringUtils.isBlank(salesmanEntity.getZZHR_SUPPT())){
                     if(StringUtils.isNotBlank(salesmanEntity.getBUNIT())){
                         //却品牌名称,用bunit转ZZHR_SUPPT字段
                         salesmanEntity.setZZHR_SUPPT(PicBrandEnum.getNameBycode(salesmanEntity.getBUNIT()));
                     }else {
                         continue;
                     }
                 }
                //判断渠道存在
                DisChannelDomain disChannelDomain = disChannelDomains.stream().parallel().filter(ele -> ele.getMemberCode().equals(BrandEnumFour.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode())).findAny().orElse(null);
                // Caught below, so only this row is skipped.
                if (null == disChannelDomain) {
                    throw new Exception("未获取到用户渠道");
                }
                // Only when no channels existed at the start; addUserinfoChannel adds to the list,
                // so later rows take the other branch.
                if (CollectionUtils.isEmpty(userinfoChannelList)) {
                    //userinfo下不存在导购信息,导购信息保存完善
                    log.info("导购信息为空，判断是否存在手机号");
                    this.addUserinfoChannel(salesmanEntity, disChannelDomain, userinfoChannelList,userinfoQuaList);
                } else {
                    log.info("导购信息不为空");
                    // A channel is matched by its value, where structureUserChannel stores the
                    // salesman userid.
                    UmUserinfoChannel umUserinfoChannel = userinfoChannelList.stream()
                            .filter(ele -> ele.getUserinfoChannelVaule() != null)
                            .filter(ele -> ele.getUserinfoChannelVaule().equals(salesmanEntity.getUserid())).findFirst().orElse(null);
                    if (null != umUserinfoChannel) {
                        /*****************************************存在导购信息********************************************************/
                        log.info("存在的导购信息为::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannel));
                        //获取userinfo信息
                        UmUserinfo umUserinfo = this.getUserinfoByUserCode(umUserinfoChannel.getUserinfoCode());
                        log.info("元手机号::{}", salesmanEntity.getMobile());
                        // A changed mobile updates the userinfo phone and company name, then the
                        // user row found by the old phone.
                        if (!umUserinfo.getUserinfoPhone().equals(salesmanEntity.getMobile())) {
                            // 用户信息表
                            log.info("导购手机号不一致，开始修改,userinfo手机号::{}", umUserinfo.getUserinfoPhone());
                            UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
                            BeanUtils.copyProperties(umUserinfo, umUserinfoDomainBean);
                            umUserinfoDomainBean.setUserinfoPhone(salesmanEntity.getMobile());
                            umUserinfoDomainBean.setUserinfoCompname(salesmanEntity.getMobile());
                            // If the new mobile already belongs to a user, the rest of this row,
                            // status and extension updates included, is skipped.
                            UmUserDomainBean isExistence = getUserByUserPhone(umUserinfoDomainBean.getUserinfoPhone());
                            if(!Objects.isNull(isExistence)){
                                logger.info("用户的手机号已存在，无法更新：{}",JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean.getUserinfoPhone()));
                                continue;
                            }
                            this.updateUserinfo(umUserinfoDomainBean);
                            //用户表
                            UmUserDomainBean responseResult = this.getUserByUserPhone(umUserinfo.getUserinfoPhone());
                            responseResult.setUserPhone(salesmanEntity.getMobile());
                            responseResult.setUserName(salesmanEntity.getMobile());
                            //电话断变了，走这
                            this.updateUser(responseResult);
                        }
                        /***************************************在职状态更改****************************************************/
                        Integer dataStatu = salesmanEntity.getStat2().equals("在职") ? 0 : -1;
                        log.info("dataStatu::{}", dataStatu);
                        // The state update is triggered only when the cached state differs from
                        // the mapped one. It moves the channel from the cached state to the mapped one.
                        if (!umUserinfoChannel.getDataState().equals(dataStatu)) {
                            log.info("在职状态改变");
                            this.updateUserinfoChannelState(umUserinfoChannel.getUserinfoChannelCode(), dataStatu, umUserinfoChannel.getDataState());
                        }
                        /*************************************** qua条件比较,发生变化修改qua ****************************************************/
                        log.info("打印用户数据2222222");
                        // Extension rows store the channel code in their userinfoCode, as
                        // structureUserInfoQua writes it.
                        List<UmUserinfoQuaDomain> userinfoQuas = userinfoQuaList.stream().parallel().filter(ele -> StringUtils.isNotBlank(ele.getUserinfoCode()) && ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoChannelCode()))
                                .collect(Collectors.toList());
                        // The empty object is the fallback, so the null test below always passes.
                        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
                        umUserinfoQuaDomain = userinfoQuas.stream().parallel().filter(ele ->
                                ele.getUserinfoQuaKey() != null).filter(ele ->
                                "emplyee".equals(ele.getUserinfoQuaKey())).findAny().orElse(umUserinfoQuaDomain);
                        log.info("umUserinfoQuaDomain1::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomain));
                        //qua只更新userinfo_qua_key为emplyee的
                        boolean temp = false;
                        if (null != umUserinfoQuaDomain) {
                            log.info("qua数据不为空");
                            // The retry filters the same in-memory list again, without a new
                            // query.
                            if(null == umUserinfoQuaDomain.getUserinfoQuaCode()){
                                log.info("新添加qua数据不存在quacode");
                                userinfoQuas = userinfoQuaList.stream().parallel().filter(ele ->
                                        ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoChannelCode()))
                                        .collect(Collectors.toList());
                                umUserinfoQuaDomain = userinfoQuas.stream().parallel().filter(ele ->
                                        ele.getUserinfoQuaKey() != null).filter(ele ->
                                        "emplyee".equals(ele.getUserinfoQuaKey())).findAny().orElse(umUserinfoQuaDomain);
                            }
                            //qua品牌名称
                            if (!salesmanEntity.getZZHR_SUPPT().equals(umUserinfoQuaDomain.getUserinfoQuaUrl())) {
                                log.info("品牌不一致");
                                umUserinfoQuaDomain.setUserinfoQuaUrl(salesmanEntity.getZZHR_SUPPT());
                                temp = true;
                            }
                            //店铺编号
                            if (!salesmanEntity.getZZHR_PSBH().equals(umUserinfoQuaDomain.getUserinfoQuaUrl1())) {
                                log.info("店铺号不一致");
                                umUserinfoQuaDomain.setUserinfoQuaUrl1(salesmanEntity.getZZHR_PSBH());
                                temp = true;
                            }
                            //职位名称
                            if (!salesmanEntity.getStext().equals(umUserinfoQuaDomain.getUserinfoQuaVaule2())) {
                                log.info("岗位名称不一致");
                                umUserinfoQuaDomain.setUserinfoQuaVaule2(salesmanEntity.getStext());
                                temp = true;
                            }
                        }
                        if (temp) {
                            log.info("存在qua修改数据");
                            this.updateUserinfoQua(umUserinfoQuaDomain);
                        }

                    } else {
                        log.info("不存在导购信息,根据手机号查询useinfo信息,不存在的导购信息为::{}", JsonUtil.buildNormalBinder().toJson(salesmanEntity));
                        // No channel with this userid: a userinfo with the same mobile gets a new
                        // channel, extension rows and a distribution record; otherwise
                        // shoppersSave creates everything.
                        UmUserinfo umUserinfo = this.getUserInfoByPhone(salesmanEntity.getMobile());
                        log.info("不存在导购信息umUserinfo:{}", JsonUtil.buildNonDefaultBinder().toJson(umUserinfo));
                        if (null != umUserinfo) {
                            //手机号存在userinfo信息,直接构造user_channel信息以及相关信息
                            /***************************************构造添加用户渠道******************************************/
                            UmUserinfoChannelDomain umUserinfoChannelDomain = this.structureUserChannel(salesmanEntity, umUserinfo.getUserinfoCode(), disChannelDomain);
                            if (null == umUserinfoChannelDomain) {
                                throw new Exception("构造用户渠道信息异常");
                            }
                            log.info("构造完成的用户渠道信息:::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
                            // Here only 离职 maps to -1 and any other status to 0, while the
                            // existing-channel branch above maps only 在职 to 0.
                            if ("离职".equals(salesmanEntity.getStat2())) {
                                umUserinfoChannelDomain.setDataState(-1);
                            } else {
                                //在职
                                umUserinfoChannelDomain.setDataState(0);
                            }
                            //保存
                            String userinfoChannelCode = this.saveUserinfoChannel(umUserinfoChannelDomain);
                            log.info("用户渠道code::{}", userinfoChannelCode);
                            if (null == userinfoChannelCode) {
                                throw new Exception("保存用户渠道信息失败");
                            }
                            umUserinfoChannelDomain.setUserinfoChannelCode(userinfoChannelCode);
                            //赋值给缓存的渠道
                            this.entityAssignment(userinfoChannelList, umUserinfoChannelDomain);
                            if ("离职".equals(salesmanEntity.getStat2())) {
                                // A departed salesman's new channel is also moved from 0 to -1 by
                                // code.
                                this.updateUserinfoChannelStateByCode(userinfoChannelCode);
                            }
                            /***************************************扩展信息******************************************/
                            List<UmUserinfoQuaDomain> umUserinfoQuaDomains = this.structureUserInfoQua(salesmanEntity, userinfoChannelCode);
                            if (null == umUserinfoQuaDomains) {
                                throw new Exception("构造扩展信息异常");
                            }
                            String userinfoQuaCode = this.saveUserinfoQuaBatch(umUserinfoQuaDomains);
                            if (null == userinfoQuaCode) {
                                throw new Exception("保存用户扩展信息异常");
                            }
                            // Added to the cache so later rows see them.
                            userinfoQuaList.addAll(umUserinfoQuaDomains);
                            // 用户分销信息
                            ShShsettlUserDomain shShsettlUserDomain = this.structureUserShsettl(salesmanEntity, umUserinfo.getUserinfoCode());
                            if (null == shShsettlUserDomain) {
                                throw new Exception("构造分销信息异常");
                            }
                            String shsettlUserCode = this.saveShsettlUser(shShsettlUserDomain);
                            if (null == shsettlUserCode) {
                                throw new Exception("保存分销信息异常");
                            }
                        } else {
                            log.info("手机号不存在的userinfo信息,直接新增");
                            this.shoppersSave(salesmanEntity, disChannelDomain, userinfoChannelList,userinfoQuaList);
                        }
                    }


                }
            } catch (Exception e) {
                // Any exception of the row is printed and the loop goes on with the next salesman.
                e.printStackTrace();
            }

            i++;
            log.info("成功[ " + i + " ]次");
        }
        log.info("总成功[ " + i + " ]次");
    }


    //新增导购渠道信息,手机号已存在userinfo时复用,否则直接新增
    @SneakyThrows
    public void addUserinfoChannel(SalesmanEntity salesmanEntity, DisChannelDomain disChannelDomain, List<UmUserinfoChannel> userinfoChannelList, List<UmUserinfoQuaDomain> userinfoQuaList){
        //根据手机号去查询userinfo下有无改手机号的信息(判断用户是否存在)
        UmUserinfo umUserinfo = this.getUserInfoByPhone(salesmanEntity.getMobile());
        // Same steps as the no-channel branch of salesmanDataSynchronous: reuse a userinfo with
        // this mobile or create everything through shoppersSave. Channel and extension rows are
        // appended to the lists passed in.
        log.info("添加导购信息,根据手机号查询userinfo信息::{}", JsonUtil.buildNormalBinder().toJson(umUserinfo));
        if (null != umUserinfo) {
            log.info("手机号存在的userinfo信息为::{}", JsonUtil.buildNormalBinder().toJson(umUserinfo));
            log.info("不存在导购工号");
            //手机号存在userinfo信息,直接构造user_channel信息以及相关信息
            /***************************************构造添加用户渠道******************************************/
            UmUserinfoChannelDomain umUserinfoChannelDomain = this.structureUserChannel(salesmanEntity, umUserinfo.getUserinfoCode(), disChannelDomain);
            if(null == umUserinfoChannelDomain){
                throw new Exception("构造用户渠道信息异常");
            }
            log.info("构造完成的用户渠道信息:::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
            if("离职".equals(salesmanEntity.getStat2())){
                umUserinfoChannelDomain.setDataState(-1);
            }else {
                //在职
                umUserinfoChannelDomain.setDataState(0);
            }
            //保存
            String userinfoChannelCode = this.saveUserinfoChannel(umUserinfoChannelDomain);
            log.info("用户渠道code::{}", userinfoChannelCode);
            if(null == userinfoChannelCode){
                throw new Exception("保存用户渠道信息失败");
            }
            umUserinfoChannelDomain.setUserinfoChannelCode(userinfoChannelCode);
            //赋值给缓存的渠道
            this.entityAssignment(userinfoChannelList, umUserinfoChannelDomain);
            if("离职".equals(salesmanEntity.getStat2())){
                this.updateUserinfoChannelStateByCode(userinfoChannelCode);
            }
            /***************************************扩展信息******************************************/
            List<UmUserinfoQuaDomain> umUserinfoQuaDomains = this.structureUserInfoQua(salesmanEntity, userinfoChannelCode);
            if (null == umUserinfoQuaDomains) {
                throw new Exception("构造扩展信息异常");
            }
            String userinfoQuaCode = this.saveUserinfoQuaBatch(umUserinfoQuaDomains);
            if (null == userinfoQuaCode) {
                throw new Exception("保存用户扩展信息异常");
            }
            userinfoQuaList.addAll(umUserinfoQuaDomains);
            // 用户分销信息
            ShShsettlUserDomain shShsettlUserDomain = this.structureUserShsettl(salesmanEntity, umUserinfo.getUserinfoCode());
            if (null == shShsettlUserDomain) {
                throw new Exception("构造分销信息异常");
            }

            String shsettlUserCode = this.saveShsettlUser(shShsettlUserDomain);
            if (null == shsettlUserCode) {
                throw new Exception("保存分销信息异常");
            }
        } else {
            //直接新增
            log.info("手机号不存在的userinfo信息,直接新增");
            this.shoppersSave(salesmanEntity, disChannelDomain, userinfoChannelList,userinfoQuaList);
        }
    }

    @SneakyThrows
    public Boolean salesmanDataSynchronous1(List<SalesmanEntity> salesmanEntities) {
        // Matches by mobile among buy userinfos first, then by userid among channels. There is no
        // per-row catch here, so one failure stops the whole run.
        if (CollectionUtils.isEmpty(salesmanEntities))
            throw new Exception("未获取到导购数据");
        int i = 1;
        //获取用户渠道信息
        List<DisChannelDomain> disChannelDomains = queryChannelPage("2022012800000001");

        //获取所有用户信息
        List<UmUserinfoReDomainBean> userinfoList = queryUserinfoPage("buy");
        // userinfoList is read once and not extended when shoppersSave adds users.
        log.info("userinfoList查询出的用户信息::{}", userinfoList.size());

        //查询出所有用户渠道信息
        List<UmUserinfoChannel> userinfoChannelList = queryUserinfoChannelList();

        //查询出所有用户扩展信息
        List<UmUserinfoQuaDomain> userinfoQuaList = queryUserinfoQuaRe();

        for (SalesmanEntity salesmanEntity : salesmanEntities) {
            DisChannelDomain disChannelDomain =
                disChannelDomains.stream().parallel().filter(ele -> ele.getMemberCode().equals(BrandEnumFour.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode())).findAny().orElse(null);
            if (null == disChannelDomain)
                throw new Exception("未获取到用户渠道");
            if (CollectionUtils.isEmpty(userinfoList)) {
                log.info("为空直接添加");
                shoppersSave(salesmanEntity, disChannelDomain, userinfoChannelList, userinfoQuaList);
            } else {
                log.info("不为空过滤重复");
                log.info("手机号数据::{}", JsonUtil.buildNormalBinder().toJson(userinfoList.stream().map(UmUserinfoDomainBean::getUserinfoPhone).collect(Collectors.toList())));
                Optional<UmUserinfoReDomainBean> userInfoPresent = userinfoList.stream().parallel().filter(ele -> ele.getUserinfoPhone() != null).filter(ele -> ele.getUserinfoPhone().equals(salesmanEntity.getMobile())).findAny();
                if (!userInfoPresent.isPresent()) {
                    log.info("不存在相同手机号，根据工号查询用户信息");
                    // No userinfo with this mobile: a channel with the same userid means the
                    // mobile changed, so the userinfo and the user with the old phone are updated.
                    Optional<UmUserinfoChannel> optionalUmUserinfoChannel = userinfoChannelList.stream().parallel().filter(ele -> ele.getUserinfoChannelVaule() != null).filter(ele -> ele.getUserinfoChannelVaule().equals(salesmanEntity.getUserid())).findAny();
                    if (optionalUmUserinfoChannel.isPresent()) {
                        log.info("工号相同，更新用户信息");
                        UmUserinfoChannel umUserinfoChannel = optionalUmUserinfoChannel.get();
                        UmUserinfoReDomainBean umUserinfoReDomainBean = userinfoList.stream().parallel().filter(ele -> ele.getUserinfoCode() != null).filter(ele -> ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoCode())).findAny().orElse(null);
                        if (null == umUserinfoReDomainBean)
                            throw new Exception("工号相同，根据userinfoCode未获取到用户信息");
                        // All buy users are fetched again for each such row.
                        List<UmUserDomainBean> umUserDomainBeans = queryUserPage();
                        UmUserDomainBean umUserDomainBean = umUserDomainBeans.stream().parallel().filter(ele -> ele.getUserPhone() != null).filter(ele -> ele.getUserPhone().equals(umUserinfoReDomainBean.getUserinfoPhone())).findAny().orElse(null);
                        log.info("根据userinfo手机号取出的user信息数据::{}", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
                        UmUserinfoDomainBean umUserinfoDomainBean = new UmUserinfoDomainBean();
                        BeanUtils.copyProperties(umUserinfoReDomainBean, umUserinfoDomainBean);
                        umUserinfoDomainBean.setUserinfoPhone(salesmanEntity.getMobile());
                        umUserinfoDomainBean.setUserinfoCompname(salesmanEntity.getMobile());
                        updateUserinfo(umUserinfoDomainBean);
                        // The user row is updated only when one shares the old userinfo phone.
                        if (null != umUserDomainBean) {
                            umUserDomainBean.setUserPhone(salesmanEntity.getMobile());
                            umUserDomainBean.setUserName(salesmanEntity.getMobile());
                            updateUser(umUserDomainBean);
                        }
                    } else {
                        log.info("不存在手机号同事也不存在工号信息，新增数据");
                        shoppersSave(salesmanEntity, disChannelDomain, userinfoChannelList, userinfoQuaList);
                    }
                } else {
                    log.info("存在相同手机号：：{}", JsonUtil.buildNormalBinder().toJson(userInfoPresent.get()));
                    UmUserinfoReDomainBean umUserinfoReDomainBean = userInfoPresent.get();
                    // A userinfo with this mobile but no channel for this userid gets one, plus
                    // extension rows and a distribution record.
                    Optional<UmUserinfoChannel> userinfoChannelPresent =
                        userinfoChannelList.stream().parallel().filter(ele -> ele.getUserinfoChannelVaule() != null).filter(ele -> ele.getUserinfoCode().equals(umUserinfoReDomainBean.getUserinfoCode()) && ele.getUserinfoChannelVaule().equals(salesmanEntity.getUserid())).findAny();
                    if (!userinfoChannelPresent.isPresent()) {
                        log.info("不存在导购工号");
                        UmUserinfoChannelDomain umUserinfoChannelDomain = structureUserChannel(salesmanEntity, umUserinfoReDomainBean.getUserinfoCode(), disChannelDomain);
                        if (null == umUserinfoChannelDomain)
                            throw new Exception("构造用户渠道信息异常");
                        log.info("构造完成的用户渠道信息:::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
                        String userinfoChannelCode = saveUserinfoChannel(umUserinfoChannelDomain);
                        log.info("用户渠道code::{}", userinfoChannelCode);
                        if (null == userinfoChannelCode)
                            throw new Exception("保存用户渠道信息失败");
                        umUserinfoChannelDomain.setUserinfoChannelCode(userinfoChannelCode);
                        entityAssignment(userinfoChannelList, umUserinfoChannelDomain);
                        if ("离职".equals(salesmanEntity.getStat2())) {
                            updateUserinfoChannelStateByCode(userinfoChannelCode);
                        }
                        List<UmUserinfoQuaDomain> umUserinfoQuaDomains = structureUserInfoQua(salesmanEntity, userinfoChannelCode);
                        if (null == umUserinfoQuaDomains)
                            throw new Exception("构造扩展信息异常");
                        String userinfoQuaCode = saveUserinfoQuaBatch(umUserinfoQuaDomains);
                        if (null == userinfoQuaCode)
                            throw new Exception("保存用户扩展信息异常");
                        userinfoQuaList.addAll(umUserinfoQuaDomains);
                        ShShsettlUserDomain shShsettlUserDomain = structureUserShsettl(salesmanEntity, umUserinfoReDomainBean.getUserinfoCode());
                        if (null == shShsettlUserDomain)
                            throw new Exception("构造分销信息异常");
                        String shsettlUserCode = saveShsettlUser(shShsettlUserDomain);
                        if (null == shsettlUserCode)
                            throw new Exception("保存分销信息异常");
                    } else {
                        log.info("存在导购工号::{}", JsonUtil.buildNormalBinder().toJson(userinfoChannelPresent.get()));
                        UmUserinfoChannel umUserinfoChannel = userinfoChannelPresent.get();
                        Integer dataStatu = salesmanEntity.getStat2().equals("在职") ? 0 : -1;
                        log.info("dataStatu::{}", dataStatu);
                        // Status is encoded as 0 for "在职" and -1 for anything else; the stored
                        // state is moved to the value derived from the incoming record only when
                        // it differs.
                        if (!umUserinfoChannel.getDataState().equals(dataStatu)) {
                            log.info("在职状态改变");
                            updateUserinfoChannelState(umUserinfoChannel.getUserinfoChannelCode(), dataStatu, umUserinfoChannel.getDataState());
                        }
                        List<UmUserinfoQuaDomain> userinfoQuas =
                            userinfoQuaList.stream().parallel().filter(ele -> ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoChannelCode())).collect(Collectors.toList());
                        UmUserinfoQuaDomain umUserinfoQuaDomain1 = new UmUserinfoQuaDomain();
                        umUserinfoQuaDomain1 = userinfoQuas.stream().parallel().filter(ele -> ele.getUserinfoQuaKey() != null).filter(ele -> "emplyee".equals(ele.getUserinfoQuaKey())).findAny().orElse(umUserinfoQuaDomain1);
                        log.info("umUserinfoQuaDomain1::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomain1));
                        boolean temp = false;
                        if (null != umUserinfoQuaDomain1) {
                            log.info("qua数据不为空");
                            if (null == umUserinfoQuaDomain1.getUserinfoQuaCode()) {
                                log.info("新添加qua数据不存在quacode");
                                // Here the extension rows are queried again before the retry.
                                userinfoQuaList = queryUserinfoQuaRe();
                                userinfoQuas =
                                        userinfoQuaList.stream().parallel().filter(ele -> ele.getUserinfoCode().equals(umUserinfoChannel.getUserinfoChannelCode())).collect(Collectors.toList());
                                umUserinfoQuaDomain1 = userinfoQuas.stream().parallel().filter(ele -> ele.getUserinfoQuaKey() != null).filter(ele -> "emplyee".equals(ele.getUserinfoQuaKey())).findAny().orElse(umUserinfoQuaDomain1);
                            }
                            if (!salesmanEntity.getZZHR_SUPPT().equals(umUserinfoQuaDomain1.getUserinfoQuaUrl())) {
                                log.info("品牌不一致");
                                umUserinfoQuaDomain1.setUserinfoQuaUrl(salesmanEntity.getZZHR_SUPPT());
                                temp = true;
                            }
                            if (!salesmanEntity.getZZHR_PSBH().equals(umUserinfoQuaDomain1.getUserinfoQuaUrl1())) {
                                log.info("店铺号不一致");
                                umUserinfoQuaDomain1.setUserinfoQuaUrl1(salesmanEntity.getZZHR_PSBH());
                                temp = true;
                            }
                            if (!salesmanEntity.getStext().equals(umUserinfoQuaDomain1.getUserinfoQuaVaule2())) {
                                log.info("岗位名称不一致");
                                umUserinfoQuaDomain1.setUserinfoQuaVaule2(salesmanEntity.getStext());
                                temp = true;
                            }
                        }
                        if (temp) {
                            log.info("存在qua修改数据");
                            updateUserinfoQua(umUserinfoQuaDomain1);
                        }
                    }
                }
            }
            i++;
            log.info("保存导购成功::[" + i + "]次");
            log.info("userinfoList::{}", userinfoList.size());
        }
        return Boolean.TRUE;
    }

    /**
     * 保存导购
     *
     * @param salesmanEntity    数据
     * @param disChannelDomain  渠道
     * @param userinfoChannelList 用户渠道信息
     * @param userinfoQuaList 用户扩展信息
     */
    @SneakyThrows
    public void shoppersSave(SalesmanEntity salesmanEntity, DisChannelDomain disChannelDomain, List<UmUserinfoChannel> userinfoChannelList, List<UmUserinfoQuaDomain> userinfoQuaList) {
        //构造数据
        UmUserDomainBean umUserDomainBean = structureUserData(salesmanEntity, disChannelDomain);
        log.info("空::构造完成的数据信息::{}", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
        String userinfoCode = null;
        try {
            // A failed save is logged and ends this method with nothing else created.
            userinfoCode = saveUser(umUserDomainBean);
        } catch (Exception e) {
            logger.error("发生异常shoppersSave-salesmanEntity：{}", JsonUtil.buildNonDefaultBinder().toJson(salesmanEntity));
            logger.error("发生异常shoppersSave-disChannelDomain：{}", JsonUtil.buildNonDefaultBinder().toJson(disChannelDomain));
            e.printStackTrace();
            return;
        }
        log.info("userinfoCode::{}", userinfoCode);
        if (userinfoCode == null) {
            throw new Exception("保存用户基础信息失败");
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean = new UmUserinfoReDomainBean();
        umUserinfoReDomainBean.setUserinfoCode(userinfoCode);
        umUserinfoReDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        //构造用户渠道
        UmUserinfoChannelDomain umUserinfoChannelDomain = structureUserChannel(salesmanEntity, userinfoCode, disChannelDomain);
        if (null == umUserinfoChannelDomain)
            throw new Exception("构造用户渠道信息异常");
        log.info("构造完成的用户渠道信息:::{}", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
        if ("离职".equals(salesmanEntity.getStat2())) {
            umUserinfoChannelDomain.setDataState(-1);
        } else {
            umUserinfoChannelDomain.setDataState(0);
        }
        String userinfoChannelCode = saveUserinfoChannel(umUserinfoChannelDomain);
        log.info("用户渠道code::{}", userinfoChannelCode);
        if (null == userinfoChannelCode)
            throw new Exception("保存用户渠道信息失败");
        umUserinfoChannelDomain.setUserinfoChannelCode(userinfoChannelCode);
        // Appended to the caller's cache so later rows find the new channel by userid.
        entityAssignment(userinfoChannelList, umUserinfoChannelDomain);
        if ("离职".equals(salesmanEntity.getStat2())) {
            updateUserinfoChannelStateByCode(userinfoChannelCode);
        }
        List<UmUserinfoQuaDomain> umUserinfoQuaDomains = structureUserInfoQua(salesmanEntity, userinfoChannelCode);
        if (null == umUserinfoQuaDomains)
            throw new Exception("构造扩展信息异常");
        String userinfoQuaCode = saveUserinfoQuaBatch(umUserinfoQuaDomains);
        if (null == userinfoQuaCode)
            throw new Exception("保存用户扩展信息异常");
        userinfoQuaList.addAll(umUserinfoQuaDomains);
        ShShsettlUserDomain shShsettlUserDomain = structureUserShsettl(salesmanEntity, userinfoCode);
        if (null == shShsettlUserDomain)
            throw new Exception("构造分销信息异常");
        String shsettlUserCode = saveShsettlUser(shShsettlUserDomain);
        if (null == shsettlUserCode)
            throw new Exception("保存分销信息异常");

    }

    public List<UmUserinfoReDomainBean> queryUserinfoPage(String userinfoQuality) {
        try {
            // Userinfos of the given quality; a null list becomes an empty one.
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", "2022012800000001");
            map.put("childFlag", false);
            map.put("userinfoQuality", userinfoQuality);
            map.put("fuzzy", true);
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
            QueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanQueryResult = getQueryResutl("um.user.queryUserinfoPage", pmap, UmUserinfoReDomainBean.class);
            return umUserinfoReDomainBeanQueryResult.getList() == null ? new ArrayList<>() : umUserinfoReDomainBeanQueryResult.getList();
        } catch(Throwable e){
            throw e;
        }
    }

    public List<UmUserinfoChannel> queryUserinfoChannelList() {
        try {
            // Pages by startRow in steps of rows: the total comes from the first page, then pages
            // continue while startRow is at most the total. With total 1200, startRows 0, 500 and
            // 1000 are read and 1500 stops. A null page result returns null.
            int rows = 500;
            long total = 0;
            int index = 0;
            int page = index * rows;
            List<UmUserinfoChannel> userinfoChannelList = new ArrayList<>();
            while (page <= total) {
                logger.info("打印page：" + page + " total:" + total);
                QueryResult<UmUserinfoChannel> channelRs = getUmUserinfoChannelQueryResult(page, rows);
                if (null == channelRs) {
                    return null;
                }
                log.info("用户渠道信息::{}", channelRs.getTotal());
                if (page == 0) {
                    total = channelRs.getTotal();
                }
                index++;
                page = index * rows;
                userinfoChannelList.addAll(channelRs.getList());
            }
            return userinfoChannelList;
        } catch(Throwable e){
            throw e;
        }
    }

    private QueryResult<UmUserinfoChannel> getUmUserinfoChannelQueryResult(int page, int rows) {
        // Distributor channels ("dis") of the tenant, exact match, starting at the given row.
        Map<String, Object> map = new HashMap<>();
        map.put("fuzzy", false);
        map.put("qualityCode", "dis");
        map.put("tenantCode", "2022012800000001");
        map.put("startRow", page);
        map.put("rows", rows);

        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("um.umUserinfoChannel.queryUserinfoChannelPage", pmap, UmUserinfoChannel.class);
    }

    public List<UmUserinfoChannel> queryUserinfoChannelList(Map<String, Object> map) {
        // A null result becomes an exception, rethrown unchecked.
        try {
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<UmUserinfoChannel> channelRs = getQueryResutl("um.umUserinfoChannel.queryUserinfoChannelPage", pmap, UmUserinfoChannel.class);
            if (null == channelRs) {
                throw new Exception("为获取到用户渠道");
            }
            log.info("用户渠道信息::{}", channelRs.getList().size());
            return channelRs.getList();
        } catch(Throwable e){
            throw rethrow$(e);
        }
    }

    public List<UmUserinfoQuaDomain> queryUserinfoQuaRe() {
        try {
            // Same paging as queryUserinfoChannelList with 5000 rows, e.g. total 12000 reads
            // startRows 0, 5000 and 10000.
            int rows = 5000;
            long total = 0;
            int index = 0;
            int page = index * rows;
            List<UmUserinfoQuaDomain> userinfoQuaList = new ArrayList<>();
            while (page <= total) {
                Map<String, Object> pmap = new HashMap<>();
                pmap.put("map", JsonUtil.buildNormalBinder().toJson(ImmutableMap.of("tenantCode", "2022012800000001", "fuzzy", false,
                        "startRow", page, "rows", rows)));
                QueryResult<UmUserinfoQuaDomain> quaRs = getQueryResutl("um.userinfoQua.queryUserinfoQuaPage", pmap, UmUserinfoQuaDomain.class);
                if (null == quaRs) {
                    return null;
                }
                log.info("用户渠道信息扩展表::{}", quaRs.getTotal());
                if (page == 0) {
                    total = quaRs.getTotal();
                }
                index++;
                page = index * rows;
                userinfoQuaList.addAll(quaRs.getList());
            }
            return userinfoQuaList;
        } catch(Throwable e){
            throw e;
        }
    }

    public UmUserDomainBean structureUserData(SalesmanEntity salesmanEntity, DisChannelDomain disChannelDomain) {
        // The mobile serves as both user name and phone; quality "buy" is the value the userinfo
        // queries filter on.
        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setUserRelname(salesmanEntity.getName());//真实姓名
        umUserDomainBean.setUserName(salesmanEntity.getMobile());//帐号名称
        umUserDomainBean.setUserNickname(salesmanEntity.getName());//用户昵称
        umUserDomainBean.setUserPhone(salesmanEntity.getMobile());//用户手机
        umUserDomainBean.setUserSex(salesmanEntity.getGender());//性别
        umUserDomainBean.setUserEmial(salesmanEntity.getEmail());//邮箱
        umUserDomainBean.setUserinfoQuality("buy");//用户质量
        umUserDomainBean.setUserinfoChannelcode(disChannelDomain.getChannelCode());//渠道编码
        umUserDomainBean.setUserinfoChannelname(disChannelDomain.getChannelName());//渠道名称
        umUserDomainBean.setTenantCode("2022012800000001");
        umUserDomainBean.setCompanyAddress(salesmanEntity.getAddress());//用户地址
        umUserDomainBean.setUserBirthday(salesmanEntity.getGbDat());//用户出生日期
        return umUserDomainBean;
    }


    public List<UmUserinfoQuaDomain> structureUserInfoQua(SalesmanEntity salesmanEntity, String userinfoChannelCode) {
        // Two extension rows keyed by the channel code: "emplyee" with join date, status, job,
        // brand and store number, and "basic" with age and job description.
        String appIcode = BrandEnumTwo.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode();
        UmUserinfoQuaDomain umUserinfoQuaDomain1 = new UmUserinfoQuaDomain();
        umUserinfoQuaDomain1.setTenantCode("2022012800000001");
        umUserinfoQuaDomain1.setUserinfoCode(userinfoChannelCode); // 用户编号
        umUserinfoQuaDomain1.setUserinfoQuaKey("emplyee");
        umUserinfoQuaDomain1.setUserinfoQuaVaule(salesmanEntity.getJoin_time()); // 入职时间对应userinfoQuaVaule
        umUserinfoQuaDomain1.setUserinfoQuaVaule1(salesmanEntity.getStat2());
        umUserinfoQuaDomain1.setUserinfoQuaVaule2(salesmanEntity.getStext()); // Stext品牌岗位USerInfoQuaVaule2
        umUserinfoQuaDomain1.setUserinfoQuaUrl(salesmanEntity.getZZHR_SUPPT());//ZZHR_SUPPT;设置品牌
        umUserinfoQuaDomain1.setUserinfoQuaUrl1(salesmanEntity.getZZHR_PSBH()); //平台编号
        umUserinfoQuaDomain1.setAppmanageIcode(appIcode);//增加应用编号

        UmUserinfoQuaDomain umUserinfoQuaDomain2 = new UmUserinfoQuaDomain();
        umUserinfoQuaDomain2.setUserinfoQuaKey("basic");
        if (StringUtils.isNotBlank(salesmanEntity.getGbDat())) {
            // Age is the current year minus the birth year, ignoring month and day; gbDat must be
            // in yyyy-MM-dd form or LocalDate.parse throws.
            int i = LocalDate.now().getYear() - LocalDate.parse(salesmanEntity.getGbDat()).getYear();
            umUserinfoQuaDomain2.setUserinfoQuaVaule(String.valueOf(i)); //说明:UserinfoQuaVaule存放年龄
        }
        umUserinfoQuaDomain2.setUserinfoQuaUrl2(salesmanEntity.getStext()); //Stext职务描述对应USERINFOQUAURL2
        umUserinfoQuaDomain2.setUserinfoCode(userinfoChannelCode); //渠道会员编号
        umUserinfoQuaDomain2.setTenantCode("2022012800000001");

        return Arrays.asList(umUserinfoQuaDomain1, umUserinfoQuaDomain2);
    }

    public UmUserinfoChannelDomain structureUserChannel(SalesmanEntity salesmanEntity, String userinfoCode, DisChannelDomain disChannelDomain) {
        try {
            // The brand must be known to BrandEnumTwo, whose result is dereferenced; the catch
            // rethrows as is.
            String appIcode = BrandEnumTwo.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode();
            UmUserinfoChannelDomain umUserinfoChannelDomain = new UmUserinfoChannelDomain();
            umUserinfoChannelDomain.setChannelCode(disChannelDomain.getChannelCode());//渠道编码
            umUserinfoChannelDomain.setChannelName(disChannelDomain.getChannelName());//渠道名称
            umUserinfoChannelDomain.setUserinfoCode(userinfoCode);//渠道头编码
            umUserinfoChannelDomain.setUserinfoCompname(salesmanEntity.getName());//人员姓名
            umUserinfoChannelDomain.setQualityCode("dis"); //渠道类型
            // Later rows and runs find this channel by the userid stored here.
            umUserinfoChannelDomain.setUserinfoChannelVaule(salesmanEntity.getUserid());//UserInfoChannelVaule字段存导购推荐码
            umUserinfoChannelDomain.setTenantCode("2022012800000001");
            umUserinfoChannelDomain.setAppmanageIcode(appIcode);//增加应用编号
            return umUserinfoChannelDomain;
        } catch(Throwable e){
            throw e;
        }
}

    public ShShsettlUserDomain structureUserShsettl(SalesmanEntity salesmanEntity, String userinfoCode) {
        // The member code comes from BrandEnumFour, the same mapping that selects the channel;
        // memberBcode holds the userinfo code and the invite field the userid.
        ShShsettlUserDomain shShsettlUserDomain = new ShShsettlUserDomain();
        shShsettlUserDomain.setTenantCode("2022012800000001");
        shShsettlUserDomain.setMemberCode(BrandEnumFour.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode());
        shShsettlUserDomain.setShsettlType("2"); //说明:2-供应商
        shShsettlUserDomain.setShsettlCode("1425fa81b2de44a491ec2d2769657186"); //供应商编码
        shShsettlUserDomain.setMemberBcode(userinfoCode); //说明:memberBcode存userInfoCode
        String appIcode = BrandEnumTwo.getByValue(salesmanEntity.getZZHR_SUPPT()).getCode();
        shShsettlUserDomain.setAppmanageIcode(appIcode);//应用编号
        shShsettlUserDomain.setShsettlUserInvite(salesmanEntity.getUserid());//UserID
        return shShsettlUserDomain;

    }

    public String saveUser(UmUserDomainBean umUserDomainBean) {
        // A null router result raises a RuntimeException; every failure leaves through rethrow$.
        try {
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
            log.info("保存导购员会员信息：：{}", JsonUtil.buildNormalBinder().toJson(pmap));
            Object inInvoke = getInternalRouter().inInvoke("um.user.sendOpenUserinfo", pmap);
            if (Objects.isNull(inInvoke)){
                logger.error("saveUser发生异常");
                throw new RuntimeException();
            }
            log.info("保存的导购会员信息::{}", inInvoke);
            if (inInvoke == null) {
                throw new Exception("保存user数据失败");
            }
            return inInvoke.toString();
        } catch(Throwable e){
            throw rethrow$(e);
        }
    }


    public void updateUserinfoByUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) {
        // Same router call as updateUserinfo, but failures propagate to the caller.
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserinfoDomainBean", JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
        log.info("修改userinfo传参：：{}", JsonUtil.buildNormalBinder().toJson(pmap.get("umUserinfoDomainBean")));
        getInternalRouter().inInvoke("um.user.updateUserinfoByUserinfoCode", pmap);
    }

    public String saveUserinfoChannel(UmUserinfoChannelDomain umUserinfoChannelDomain) {
        // The router result's string form is the new channel code.
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserinfoChannelDomain", JsonUtil.buildNormalBinder().toJson(umUserinfoChannelDomain));
        log.info("保存用户渠道信息::{}", JsonUtil.buildNormalBinder().toJson(pmap));
        return getInternalRouter().inInvoke("um.umUserinfoChannel.saveUserinfoChannel", pmap).toString();
    }

    public void updateUserinfoChannelStateByCode(String userinfoChannelCode) {
        // The nested "map" entry is added last, so its JSON holds only the four values above; the
        // outer map goes to the router with both forms.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", "2022012800000001");
        map.put("userinfoChannelCode", userinfoChannelCode);
        map.put("dataState",-1);
        map.put("oldDataState",0);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        log.info("pmap修改渠道状态传参::{}", map);
        getInternalRouter().inInvoke("um.umUserinfoChannel.updateUserinfoChannelStateByCode", map);
    }

    private void updateUserinfoChannelState(String userinfoChannelCode, Integer dataState, Integer oldDataState) {
        // Same as the by-code update, with caller-given new and old states.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", "2022012800000001");
        map.put("userinfoChannelCode", userinfoChannelCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
        log.info("pmap修改渠道状态传参::{}", map);
        getInternalRouter().inInvoke("um.umUserinfoChannel.updateUserinfoChannelStateByCode", map);
    }


    public String saveUserinfoQuaBatch(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
        // null when the router returns null, which callers treat as failure.
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserinfoQuaDomainList", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomainList));
        log.info("保存用户扩展信息数据::{}", pmap);
        Object saveUserinfoQuaBatch = getInternalRouter().inInvoke("um.userinfoQua.saveUserinfoQuaBatch", pmap);
        return saveUserinfoQuaBatch == null ? null : saveUserinfoQuaBatch.toString();
    }

    public void updateUserinfoQua(UmUserinfoQuaDomain umUserinfoQuaDomain){
        log.info("要修改的pua数据为:{::}", JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomain));
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("umUserinfoQuaDomain",JsonUtil.buildNormalBinder().toJson(umUserinfoQuaDomain));
        getInternalRouter().inInvoke("um.userinfoQua.updateUserinfoQua", pmap);
    }

    public String saveShsettlUser(ShShsettlUserDomain shShsettlUserDomain) {
        try {
            // null when the router returns null, which callers treat as failure.
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("shShsettlUserDomain", JsonUtil.buildNormalBinder().toJson(shShsettlUserDomain));
            log.info("保存分销信息::{}", pmap);
            Object inInvoke = getInternalRouter().inInvoke("sh.shsettlUser.saveShsettlUser", pmap);
            log.info("分销保存返回信息2::{}", inInvoke);
            return inInvoke == null ? null : inInvoke.toString();
        } catch(Throwable e){
            throw e;
        }
    }

    public List<UmUserDomainBean> queryUserPage() {
        try {
            // All buy users that have a phone, exact match.
            Map<String, Object> map = new HashMap<>();
            map.put("fuzzy", false);
            map.put("tenantCode", "2022012800000001");
            map.put("userinfoQuality", "buy"); // 当为导购码的时候
            Map<String, Object> pmap = new HashMap<>();
            pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
            QueryResult<UmUserDomainBean> rs = getQueryResutl("um.user.queryUserPage", pmap, UmUserDomainBean.class);
            return rs.getList().stream().filter(ele -> ele.getUserPhone() != null).collect(Collectors.toList());
        } catch(Throwable e){
            throw e;
        }
    }

    public UmUserDomainBean getUserByUserPhone(String userPhone) {
        // readObj returns the user mapped to UmUserDomainBean, or null when none is found.
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userPhone",userPhone);
        pmap.put("tenantCode","2022012800000001");
        log.info("根据手机号查询user表传参信息::{}",JsonUtil.buildNormalBinder().toJson(pmap));
        Object object = readObj("um.user.getUserByUserPhone", pmap, "object", UmUserDomainBean.class);
        log.info("根据手机号获取user用户信息::{}",JsonUtil.buildNormalBinder().toJson(object));
        return object == null ? null : (UmUserDomainBean) object;
    }

    public UmUserinfo getUserInfoByPhone(String userInfoPhone) {
        // Reads through the mapper rather than the router; the first row is copied into UmUserinfo
        // by matching property names.
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userinfoPhone",userInfoPhone);
        pmap.put("userinfoQuality","buy");
        pmap.put("tenantCode","2022012800000001");
        log.info("根据手机号查询userInfo表传参信息::{}",JsonUtil.buildNormalBinder().toJson(pmap));
        List<UmUserinfoModel> query = umUserinfoMapper.query(pmap);
        logger.info("打印数据：{}", JsonUtil.buildNonDefaultBinder().toJson(query));
        if (CollectionUtils.isEmpty(query)){
            return null;
        }
        UmUserinfo umUserinfo = new UmUserinfo();
        BeanUtils.copyProperties(query.get(0),umUserinfo);
        return umUserinfo;
    }

    public void updateUserinfoState(Integer userinfoId) {
        // Moves a userinfo from state 0 to -1; updateUserinfoState1 moves it back.
        Map<String,Object> pmap = new HashMap<>();
        pmap.put("userinfoId",userinfoId);
        pmap.put("dataState",-1);
        pmap.put("oldDataState",0);
        log.info("停用门店传参：：{}", pmap);
        getInternalRouter().inInvoke("um.user.sendUpdateUserinfoState",pmap);
    }


    public void updateUserinfoState1(Integer userinfoId) {
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userinfoId", userinfoId);
        pmap.put("dataState", 0);
        pmap.put("oldDataState", -1);
        log.info("启用门店传参：：{}", pmap);
        getInternalRouter().inInvoke("um.user.sendUpdateUserinfoState", pmap);
    }

    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(){
        // Filters by certificate number like "8", the prefix format gives member codes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tenantCode","2022012800000001");
        map.put("userinfoCertNoLike","8");
        map.put("childFlag",false);
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("um.user.queryUserinfoPage",pmap,UmUserinfoReDomainBean.class);
    }

    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map){
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        log.info("查询userinfo传参::{}", JsonUtil.buildNormalBinder().toJson(map));
        return getQueryResutl("um.user.queryUserinfoPage",pmap,UmUserinfoReDomainBean.class);
    }

    public void entityAssignment(List<UmUserinfoReDomainBean> list, UmUserDomainBean  umUserDomainBean) {
        // Adds an entry carrying only the userinfo code; the other two setters change the
        // argument, not the entry.
        UmUserinfoReDomainBean umUserinfoReDomainBean = new UmUserinfoReDomainBean();
        umUserinfoReDomainBean.setUserinfoCode(umUserDomainBean.getUserinfoCode());
        umUserDomainBean.setUserinfoPhone(umUserDomainBean.getUserPhone());
        umUserDomainBean.setUserName(umUserDomainBean.getUserName());
        list.add(umUserinfoReDomainBean);

    }

    public void entityAssignment(List<UmUserinfoChannel> list, UmUserinfoChannelDomain umUserinfoChannelDomain  ) {
        // Copies matching properties into a cache entry so later rows find the new channel.
        UmUserinfoChannel umUserinfoChannel = new UmUserinfoChannel();
        BeanUtil.copyProperties(umUserinfoChannelDomain,umUserinfoChannel);
        list.add(umUserinfoChannel);
    }

    @Override
    public String generateMemberCode() {
        // The class lock serialises callers inside this process; the counter itself lives in the
        // DisUtil cache.
        synchronized (DataSynchronousServiceImpl.class) {
            String code = DisUtil.getDisCache().getRemot("member_code");
            if (StringUtils.isNotBlank(code)) {
                logger.info("code:{}",JsonUtil.buildNonDefaultBinder().toJson(code));
                // With a counter, the next value is the counter plus one, stored and formatted,
                // e.g. 41 gives 42 and "80000042"; a non-numeric counter throws
                // NumberFormatException.
                Long number = Long.parseLong(code) + 1;
                String str = number.toString();
                logger.info("str:{}",JsonUtil.buildNonDefaultBinder().toJson(str));
                DisUtil.getDisCache().set("member_code", str);
                String format = format(str.length(), str);
                logger.info("format:{}",JsonUtil.buildNonDefaultBinder().toJson(format));
                return format;
            } else {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("tenantCode", "2022012800000001");
                hashMap.put("userinfoCertNoLike", "8");
                hashMap.put("userinfoQuality", "buy");
                hashMap.put("page", 1);
                hashMap.put("rows", 1);
                SupQueryResult<UmUserinfoReDomainBean> beanSupQueryResult = queryUserinfoPage(hashMap);
                List<UmUserinfoReDomainBean> list = beanSupQueryResult.getList();
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(list)) {
                    UmUserinfoReDomainBean umUserinfoChannelReDomain = list.get(0);
                    String userCode = umUserinfoChannelReDomain.getUserinfoCertNo();
                    if (StringUtils.isNotBlank(userCode)) {
                        // Without a counter, the first userinfo whose certificate number matches
                        // "8" seeds it: the leading character is dropped and one added, e.g.
                        // "80000123" gives 123, then 124 and "80000124".
                        String substring = userCode.substring(1);
                        Long l = Long.parseLong(substring);
                        Long s = l;
                        l = l +1;
                        String s1 = l.toString();
                        DisUtil.getDisCache().set("member_code", s1);
                        return format(s1.length(), s1);
                    } else {
                        Long s = 1L;
                        DisUtil.getDisCache().set("member_code", s.toString());
                        String format = format(1, s.toString());
                        return format;
                    }
                } else {
                    // With no seed at all the counter starts at 1, giving "80000001".
                    Long s = 1L;
                    DisUtil.getDisCache().set("member_code", s.toString());
                    String format =  format(1, s.toString());
                    return format;
                }
            }
        }

    }

    public UmUserinfo getUserinfoByUserCode(String userinfoCode){
        Map<String, Object> pmap = new HashMap<>();
        pmap.put("userinfoCode", userinfoCode);
        pmap.put("tenantCode", "2022012800000001");
        Object object =   readObj("um.user.getUserinfoByUserCode", pmap, "object",new Object[]{UmUserinfo.class});
        log.info("object:{}",JsonUtil.buildNonDefaultBinder().toJson(object));
        return (UmUserinfo)object;

    }

    // "8" followed by the number left-padded with zeros to seven digits
    public static String format(int length, String num) {
        String prefix = "8";
        // length must be the digit count of num and at most seven: format(3, "125") gives
        // "80000125", while a count above seven makes substring throw
        // StringIndexOutOfBoundsException.
        return prefix+ code.substring(0,  code.length() - length) +num;
    }




    @Override
    public Boolean staffSynchronous(){

        // Existing staff by staff code, roles by CDP role code, supervisor-to-store lists from the
        // user view and brand rows are loaded first; then each user view row updates its staff
        // record or inserts one and creates a login user.
        List<CdpStaff> cdpStaffList =  umUserinfoMapper.queryStaff(new HashMap<>());
        Map<String,CdpStaff> staffMap= new HashMap<>();
        cdpStaffList.forEach(cdpStaff1 ->   staffMap.put(cdpStaff1.getStaffCode(),cdpStaff1));

        List<Map<String,String>> roleList = umUserinfoMapper.queryRole(new HashMap<>());
        Map<String,Map<String,String>> roleMap = new HashMap<>();
        roleList.forEach(role -> roleMap.put(role.get("cdpRoleCode"),role));

        // Distinct pairs of supervisor and store number for active users with both values set.
        String dSql = "SELECT DISTINCT ZZHR_XSZG,ZZHR_PSBH FROM `V_qy_user` where stat2= '在职' and ZZHR_XSZG <> '' and  ZZHR_PSBH <> '' and ZZHR_XSZG <>'00000000'  order by zzhr_xszg\n";
        List<StaffEntity> dSaleList = MySqlJDBCUtil.executeQuery(dSql,new StaffEntity());
        Map<String,List<String>> dMap = new HashMap<>();
        // Supervisor mapped to store numbers, e.g. pairs (S1, P1) and (S1, P2) give S1 → [P1, P2].
        dSaleList.forEach(salesmanEntity1 -> {
            if(dMap.containsKey(salesmanEntity1.getZZHR_XSZG())){
                List<String> list =  dMap.get(salesmanEntity1.getZZHR_XSZG());
                list.add(salesmanEntity1.getZZHR_PSBH());
                dMap.put(salesmanEntity1.getZZHR_XSZG(),list);
            }else {
                List<String> list = new ArrayList<>();
                list.add(salesmanEntity1.getZZHR_PSBH());
                dMap.put(salesmanEntity1.getZZHR_XSZG(),list);
            }
        });

        List<UmBrand> umBrandList = umUserinfoMapper.queryBrand(new HashMap<>());
        Map<String,UmBrand> umBrandMap = new HashMap<>();
        umBrandList.forEach(umBrand -> umBrandMap.put(umBrand.getBrandCode(),umBrand));


        String sql="SELECT * from V_qy_user";
        List<SalesmanEntity> salesmanEntities = MySqlJDBCUtil.executeQuery(sql,new SalesmanEntity());
        for (SalesmanEntity salesmanEntity : salesmanEntities) {
            if (staffMap.containsKey(salesmanEntity.getUserid())){
                CdpStaff cdpStaff  = staffMap.get(salesmanEntity.getUserid());
                cdpStaff.setStaffName(salesmanEntity.getName());
                cdpStaff.setStaffCode(salesmanEntity.getUserid());
                cdpStaff.setPhone(salesmanEntity.getMobile());
                cdpStaff.setSex(1);
                cdpStaff.setStaffGw(salesmanEntity.getStext());
                // An unknown title gives "", which is not a key, so the role stays as loaded.
                String roleCode = this.cdpRole(salesmanEntity.getStext());
                if (roleMap.containsKey(roleCode)){
                        cdpStaff.setRoleId(roleMap.get(roleCode).get("roleCode"));
                        cdpStaff.setRoleName(roleMap.get(roleCode).get("roleName"));
                    }
                cdpStaff.setSaff_date(salesmanEntity.getZ2_date());
                cdpStaff.setIsZz(2);
                cdpStaff.setIsZz(1);
                // 1 for 在职 and 2 otherwise; dataState below uses the same split.
                cdpStaff.setIsType(salesmanEntity.getStat2().equals("在职")?1:2);
                cdpStaff.setDeptId("");
                cdpStaff.setDeptName(salesmanEntity.getOtext());
                cdpStaff.setUserCode(salesmanEntity.getUserid());
                // The password is the pwd entry of the ims.cdp-staff resource.
                cdpStaff.setPwd(SupResourceUtil.getIn("ims.cdp-staff", "pwd"));
                // Supervisors get the brand rows of all their stores from dMap; of the other
                // roles, only cdp001 and cdp002 get their own store's row, and others keep their
                // stored list.
                if (roleCode.equals("cdp003")){
                    List<UmBrand> umBrands = new ArrayList<>();
                    if (dMap.containsKey(salesmanEntity.getUserid())){
                        List<String> dList = dMap.get(salesmanEntity.getUserid());
                        for (String d:dList){
                            if (umBrandMap.containsKey(d)){
                                umBrands.add(umBrandMap.get(d));
                            }
                        }
                    }
                    cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                }else {
                    List<UmBrand> umBrands = new ArrayList<>();
                    if (umBrandMap.containsKey(salesmanEntity.getZZHR_PSBH())){
                        umBrands.add(umBrandMap.get(salesmanEntity.getZZHR_PSBH()));
                    }
                    if (roleCode.equals("cdp001") || roleCode.equals("cdp002")){
                        cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                    }
                }
                // For userids containing "TG", each comma-separated department entry resets the
                // list to the brand of its first "/" segment, so the entry processed last decides
                // the value.
                if (salesmanEntity.getUserid().contains("TG")){
                    logger.info("------TGmd"+salesmanEntity.getDepartment());
                    String roleCode1 = this.cdpRole(salesmanEntity.getStext());
                    if (roleMap.containsKey(roleCode1)){
                        cdpStaff.setRoleId(roleMap.get(roleCode1).get("roleCode"));
                        cdpStaff.setRoleName(roleMap.get(roleCode1).get("roleName"));
                    }
                    String department =salesmanEntity.getDepartment()==null?"":salesmanEntity.getDepartment();
                    String depart[]= department.split(",");
                    for (String d:depart){
                        List<UmBrand> umBrands = new ArrayList<>();
                        String store[]=d.split("/");
                        if (umBrandMap.containsKey(store[0])){
                            umBrands.add(umBrandMap.get(store[0]));
                        }
                        cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                    }
                }
                cdpStaff.setUserOCode("");
                cdpStaff.setDataState(salesmanEntity.getStat2().equals("在职")?1:2);
                umUserinfoMapper.editStaff(cdpStaff);
                // The role link is updated by userPhone set to the user code, the same value new
                // users get as phone.
                if (cdpStaff.getRoleId() != null) {
                    Map<String, Object> upRoleMap = new HashMap<>();
                    upRoleMap.put("roleCode", cdpStaff.getRoleId());
                    upRoleMap.put("userPhone", cdpStaff.getUserCode());
                    umUserinfoMapper.updateRole(upRoleMap);
                }


            }else {
                CdpStaff   cdpStaff = new CdpStaff();
                cdpStaff.setStaffName(salesmanEntity.getName());
                cdpStaff.setStaffCode(salesmanEntity.getUserid());
                cdpStaff.setPhone(salesmanEntity.getMobile());
                cdpStaff.setSex(1);
                cdpStaff.setStaffGw(salesmanEntity.getStext());
                cdpStaff.setRoleId("");
                cdpStaff.setRoleName("");
                String roleCode = this.cdpRole(salesmanEntity.getStext());
                if (roleMap.containsKey(roleCode)){
                    cdpStaff.setRoleId(roleMap.get(roleCode).get("roleCode"));
                    cdpStaff.setRoleName(roleMap.get(roleCode).get("roleName"));
                }
                cdpStaff.setSaff_date(salesmanEntity.getZ2_date());
                cdpStaff.setIsZz(2);
                cdpStaff.setIsZz(1);
                cdpStaff.setIsType(salesmanEntity.getStat2().equals("在职")?1:2);
                cdpStaff.setDeptId("");
                cdpStaff.setDeptName(salesmanEntity.getOtext());
                cdpStaff.setUserCode(salesmanEntity.getUserid());
                cdpStaff.setPwd(SupResourceUtil.getIn("ims.cdp-staff", "pwd"));

                // New staff always get a list: supervisor stores, or their own store.
                if (roleCode.equals("cdp003")){
                    List<UmBrand> umBrands = new ArrayList<>();
                    if (dMap.containsKey(salesmanEntity.getUserid())){
                        List<String> dList = dMap.get(salesmanEntity.getUserid());
                        for (String d:dList){
                            if (umBrandMap.containsKey(d)){
                                umBrands.add(umBrandMap.get(d));
                            }
                        }
                    }
                    cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                }else {
                    List<UmBrand> umBrands = new ArrayList<>();
                    if (umBrandMap.containsKey(salesmanEntity.getZZHR_PSBH())){
                        umBrands.add(umBrandMap.get(salesmanEntity.getZZHR_PSBH()));
                    }
                    cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                }
                if (salesmanEntity.getUserid().contains("TG")){
                    String roleCode1 = this.cdpRole(salesmanEntity.getStext());
                    if (roleMap.containsKey(roleCode1)){
                        cdpStaff.setRoleId(roleMap.get(roleCode1).get("roleCode"));
                        cdpStaff.setRoleName(roleMap.get(roleCode1).get("roleName"));
                    }
                    String department =salesmanEntity.getDepartment()==null?"":salesmanEntity.getDepartment();
                    String depart[]= department.split(",");
                    for (String d:depart){
                        List<UmBrand> umBrands = new ArrayList<>();
                        String store[]=d.split("/");
                        if (umBrandMap.containsKey(store[0])){
                            umBrands.add(umBrandMap.get(store[0]));
                        }
                        cdpStaff.setOrgList(JSON.toJSONString(umBrands));
                    }
                }
                cdpStaff.setUserOCode("");
                cdpStaff.setDataState(salesmanEntity.getStat2().equals("在职")?1:2);
                // Then a login user is created with the user code as name and phone, the
                // configured password, and state 0 or -1.
                umUserinfoMapper.insertStaff(cdpStaff);
                UmUserDomainBean userserviceDomainBean = new UmUserDomainBean();
                userserviceDomainBean.setUserinfoQuality("busB2C");
                userserviceDomainBean.setTenantCode("2022012800000001");
                userserviceDomainBean.setRoleCode(cdpStaff.getRoleId());
                userserviceDomainBean.setUserName(cdpStaff.getUserCode());
                userserviceDomainBean.setUserPwsswd(cdpStaff.getPwd());
                userserviceDomainBean.setUserPhone(cdpStaff.getUserCode());
                userserviceDomainBean.setUserRelname(cdpStaff.getStaffName());
                userserviceDomainBean.setUserType(1);
                userserviceDomainBean.setDataState(salesmanEntity.getStat2().equals("在职")?0:-1);
                userserviceDomainBean.setUserPcode("20000210397487");
                Map<String, Object> map = new HashMap<>();
                map.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(userserviceDomainBean));
                getInternalRouter().inInvoke("um.user.saveUser", map);
                // Added to the map so a repeated userid later in the view takes the update branch.
                staffMap.put(cdpStaff.getUserCode(),cdpStaff);
            }
        }
        // Returns true once every row has been processed.
        return true;
    }
    public String cdpRole(String roleName){
        // Checks run in order and later matches win: "店长导购" gives cdp002, and anything containing
        // 督导 gives cdp003; null or no match gives "".
        String cdpRoleCode = "";
        if (roleName != null &&roleName.contains("店长")){
            cdpRoleCode = "cdp001";
        }
        if (roleName != null &&roleName.contains("店副")){
            cdpRoleCode = "cdp001";
        }
        if (roleName != null &&roleName.contains("副店")){
            cdpRoleCode = "cdp001";
        }
        if (roleName != null &&roleName.contains("店助")){
            cdpRoleCode = "cdp001";
        }
        if (roleName != null &&roleName.contains("店员")){
            cdpRoleCode = "cdp002";
        }
        if (roleName != null &&roleName.contains("导购")){
            cdpRoleCode = "cdp002";
        }
        if (roleName != null &&roleName.contains("督导")){
            cdpRoleCode = "cdp003";
        }
        return cdpRoleCode;
    }

    /**
     * Throws any exception unchecked (the jobs above end in "throw rethrow$(e)").
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The unchecked cast is erased, so the original throwable is thrown unwrapped; the return
        // type only lets callers write throw rethrow$(e) so the compiler sees the branch end.
        throw (T) t;
    }
}
