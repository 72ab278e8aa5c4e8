package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.google.common.collect.Sets;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsBrandDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsPntreeDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.bus.data.domain.um.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.ext.bus.data.util.GoodsParamCheckUtils;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BusRsGoodsServiceImpl extends RsGoodsBaseService  implements BusRsGoodsService{

    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";

    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);




    /**
     * 判断商品所属产品树是否维护齐全，生成数据信息
     * @param rsResourceGoodsDomain
     * @param rsSkuDomainList
     * @return
     */
    private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain, List<RsSkuDomain> rsSkuDomainList) {
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())){
            param.put("pntreeName", rsResourceGoodsDomain.getPntreeName());
        }
        // The incoming pntreeCode is used as the external eocode in the query. It is overwritten
        // afterward with the internal code, so calling this twice on the same domain would look up
        // the internal code as an eocode.
        param.put("pntreeEocode", rsResourceGoodsDomain.getPntreeCode());
        param.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        // 查询产品树是否存在
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map",JsonUtil.buildNormalBinder().toJson(param));
        String pntreeCode = "";
        // The name is captured before the lookup so that the goods and every sku keep the incoming
        // name, even when an existing tree with a different name is matched.
        String pntreeName = rsResourceGoodsDomain.getPntreeName();

        QueryResult<RsPntreeDomain> queryResult =  this.sendReSupObject("rs.pntree.queryPntreePage", paramMap, RsPntreeDomain.class);
        // If no product tree is found for this tenant and eocode, a new one is saved. The code
        // returned by the save becomes the goods' pntreeCode. When several trees match, the first
        // one returned wins.
        if (queryResult == null || ListUtil.isEmpty(queryResult.getList())){
            // 构造对象
            RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
            rsPntreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsPntreeDomain.setPntreeEocode(rsResourceGoodsDomain.getPntreeCode());
            rsPntreeDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
            rsPntreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());

            pntreeCode = this.saveRsPntreeDomainU9(rsPntreeDomain);
        }else {
            RsPntreeDomain rsPntreeDomain = queryResult.getList().get(0);
            pntreeCode = rsPntreeDomain.getPntreeCode();
        }
        rsResourceGoodsDomain.setPntreeCode(pntreeCode);
        rsResourceGoodsDomain.setPntreeName(pntreeName);
        // Every sku is stamped with the same tree code and name as the goods. A null list throws
        // here.
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            rsSkuDomain.setPntreeCode(pntreeCode);
            rsSkuDomain.setPntreeName(pntreeName);
        }
        return pntreeCode;
    }

    /**
     * 检查品牌信息是否存在，维护好
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // 查询品牌是否存在
        RsBrandDomain rsBrandDomain = null;
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
            rsBrandDomain = this.getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
        }
        // Unlike checkBrandU9, a missing brand is not created. A blank or unknown brand code
        // yields the error text, and an empty string means success.
        if (rsBrandDomain != null){
            rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
            rsResourceGoodsDomain.setBrandName(rsBrandDomain.getBrandName());
            return "";
        }
        logger.error(SYS_CODE+".checkBrand","品牌未维护全=="+ rsResourceGoodsDomain.getBrandCode()+"---"+rsResourceGoodsDomain.getBrandName());
        return "品牌未维护全！";
    }
    /**
     * 检查品牌信息是否存在，不存在就新建
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkBrandU9(RsResourceGoodsDomain rsResourceGoodsDomain,  List<RsSkuDomain> rsSkuDomainList) {
        // 查询品牌是否存在
        RsBrandDomain rsBrandDomain = null;
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
            rsBrandDomain = this.getBrandByEocode(rsResourceGoodsDomain.getBrandCode(), rsResourceGoodsDomain.getTenantCode());
        }
        String brandCode = "";
        String brandName=rsResourceGoodsDomain.getBrandName();
        // If the brand code is blank, the lookup is skipped and a new brand is always saved,
        // possibly with a blank code. The name stored on the goods and skus is always the incoming
        // name.
        if (rsBrandDomain != null){
            brandCode = rsBrandDomain.getBrandCode();
        }else {
            //新建品牌
             rsBrandDomain=new RsBrandDomain();
            rsBrandDomain.setBrandEocode(rsResourceGoodsDomain.getBrandCode());
            rsBrandDomain.setBrandCode(rsResourceGoodsDomain.getBrandCode());
            rsBrandDomain.setBrandName(rsResourceGoodsDomain.getBrandName());
            rsBrandDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsBrandDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsBrandDomain.setChannelName(rsResourceGoodsDomain.getChannelName());
            brandCode= this.saveRsBranU9(rsBrandDomain);
        }
        rsResourceGoodsDomain.setBrandCode(brandCode);
        rsResourceGoodsDomain.setBrandName(brandName);
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            rsSkuDomain.setBrandCode(brandCode);
            rsSkuDomain.setBrandName(brandName);
        }
        return brandCode;
    }

    /**
     * 检查后台分类是否维护好
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // 查询后台类目是否维护好
        Map<String, Object> map = new HashMap<>();
        // With a blank classtree code, the query filters only by tenant, so the first classtree of
        // the tenant is taken as a match.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())){
            map.put("classtreeCode", rsResourceGoodsDomain.getClasstreeCode());
        }
        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        QueryResult<RsClasstreeDomain> queryResult = this.queryRsClasstreePage(map);
        String classTreeCode = "";
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())){
            rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
            rsResourceGoodsDomain.setClasstreeName(queryResult.getList().get(0).getClasstreeName());

        }else {
            logger.error(SYS_CODE+".checkClassTree","后台分类未维护全=="+ rsResourceGoodsDomain.getClasstreeCode()+"---"+rsResourceGoodsDomain.getClasstreeName());
            return "后台分类未维护全！";
        }

        return "";
    }
    /**
     * 新增后台分类
     * @param rsResourceGoodsDomain
     * @param rsSkuDomainList
     * @return
     */
    private String checkRsClassTree(RsResourceGoodsDomain rsResourceGoodsDomain, List<RsSkuDomain> rsSkuDomainList) {
        Map<Object,Object> classtreeMap=new HashMap<>();
        // 判断一级后台分类是否存在
        String oneClassTreeCode = this.checkAndAddClassTreeCode(rsResourceGoodsDomain, "-1", "1", "1", null);
        // Failure is detected by the returned text containing "分类" rather than by a flag. The
        // validation and missing-parent messages both contain it, so a real classtree code that
        // contains that word would also be treated as failure.
        if (oneClassTreeCode.contains("分类")){
            logger.error(SYS_CODE+".checkRsClassTree.oneClassTreeCode","新增一级后台分类失败,分类名称："+rsResourceGoodsDomain.getClassificationName1());
            return "新增一级后台分类失败,分类名称："+rsResourceGoodsDomain.getClassificationName1();
        }
        classtreeMap.put("oneClassTreeCode",oneClassTreeCode);
        // 判断二级后台分类是否存在
        String twoClassTreeCode = this.checkAndAddClassTreeCode(rsResourceGoodsDomain, oneClassTreeCode, "1", "2", null);
        if (twoClassTreeCode.contains("分类")){
            logger.error(SYS_CODE+".checkRsClassTree.twoClassTreeCode","新增二级后台分类失败,分类名称："+rsResourceGoodsDomain.getClassificationName2());
            return "新增二级后台分类失败,分类名称："+rsResourceGoodsDomain.getClassificationName2();
        }
        classtreeMap.put("twoClassTreeCode",twoClassTreeCode);
        //判断三级后台分类是否存在
        String classTreeCode = this.checkAndAddClassTreeCode(rsResourceGoodsDomain, twoClassTreeCode, "0", "3", rsSkuDomainList);
        if (classTreeCode.contains("分类")){
            logger.error(SYS_CODE+".checkRsClassTree.classTreeCode","新增三级级后台分类失败,分类名称："+rsResourceGoodsDomain.getClasstreeCode());
            return "新增三级级后台分类失败,分类名称："+rsResourceGoodsDomain.getClasstreeCode();
        }
        classtreeMap.put("classTreeCode",classTreeCode);
        // On success this returns JSON with the three codes, and the non-null binder drops null
        // entries. Callers tell success from failure only by the content of the returned string.
        return JsonUtil.buildNonNullBinder().toJson(classtreeMap);
    }

    /**
     * 判断后台分类是否存在，不存在就新增
     * @param rsResourceGoodsDomain
     * @param classTreeParentCode
     * @param classTreeLast
     * @param level
     * @param rsSkuDomainList
     * @return
     */
    private String checkAndAddClassTreeCode(RsResourceGoodsDomain rsResourceGoodsDomain,String classTreeParentCode,String classTreeLast,String level,List<RsSkuDomain> rsSkuDomainList){
        RsClasstreeDomain rsClasstreeDomain = this.buildClassTreee(rsResourceGoodsDomain, classTreeParentCode, classTreeLast,"0",level);
        String msg = GoodsParamCheckUtils.checkClasstreeParam(rsClasstreeDomain);
        if (StringUtils.isNotBlank(msg)){
            logger.error(SYS_CODE+".sendSaveExClass.msg");
            return "后台分类校验出错";
        }
        //判断上级分类是否存在
        if(!"-1".equals(rsClasstreeDomain.getClasstreeParentcode())) {
            RsClasstreeDomain classtreeDomain = this.getRsClasstreeByCode(rsClasstreeDomain.getClasstreeParentcode(),rsClasstreeDomain.getTenantCode(),rsResourceGoodsDomain.getChannelCode(),"0");
            if(classtreeDomain ==null) {
                return "上级分类不存在！";
            }
        }
        //查询本级分类是否存在
        String code="";
        // Lookup is by the external eocode, not the stored code. An existing classtree is reused,
        // so repeated imports of the same classification do not create duplicates.
        RsClasstreeDomain classtreeDomain = this.getRsClasstreeByCode(rsClasstreeDomain.getClasstreeEocode(),rsClasstreeDomain.getTenantCode(),rsResourceGoodsDomain.getChannelCode(),"0");
        if(classtreeDomain ==null) {
              code = this.saveRsClasstree(rsClasstreeDomain);
        }else {
            code=classtreeDomain.getClasstreeCode();
        }
        return code;
    }

    /**
     * 构造资源域分类对象，使用商城分类的编码和名称
     * @param rsResourceGoodsDomain
     * @param classtreeParentcode
     * @param classtreeLast
     * @param classtreeType
     * @return
     */
    private RsClasstreeDomain buildClassTreeeForPriceCategory(RsResourceGoodsDomain rsResourceGoodsDomain, String classtreeParentcode, String classtreeLast, String classtreeType) {
        RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
        rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
        rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsClasstreeDomain.setClasstreeParentcode(classtreeParentcode);
        rsClasstreeDomain.setClasstreeLast(classtreeLast);
        rsClasstreeDomain.setClasstreeType(classtreeType);
        rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeShopname());
        rsClasstreeDomain.setClasstreeCode(rsResourceGoodsDomain.getClasstreeShopcode());
        rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClasstreeShopcode());
        rsClasstreeDomain.setMemberCode("20000210463648");
        return rsClasstreeDomain;
    }
    private RsClasstreeDomain buildClassTreee(RsResourceGoodsDomain rsResourceGoodsDomain, String classtreeParentcode, String classtreeLast, String classtreeType,String level) {
        RsClasstreeDomain rsClasstreeDomain = new RsClasstreeDomain();
        rsClasstreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
        rsClasstreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        rsClasstreeDomain.setClasstreeParentcode(classtreeParentcode);
        rsClasstreeDomain.setClasstreeLast(classtreeLast);
        rsClasstreeDomain.setClasstreeType(classtreeType);
        if ("1".equals(level)){
            rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClassificationName1());
            rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClassificationCode1());
        }else  if ("2".equals(level)){
            rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClassificationName2());
            rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClassificationCode2());
        }else if ("3".equals(level)){
            rsClasstreeDomain.setClasstreeEocode(rsResourceGoodsDomain.getClasstreeCode());
            rsClasstreeDomain.setClasstreeName(rsResourceGoodsDomain.getClasstreeName());
        }
        // The internal code is set equal to the eocode. An unknown level leaves both the name and
        // eocode unset, so the code is null and the parameter check is expected to reject it.
        rsClasstreeDomain.setClasstreeCode(rsClasstreeDomain.getClasstreeEocode());
        rsClasstreeDomain.setMemberCode("20000210463648");
        return rsClasstreeDomain;
    }

    /**
     * 判断商品是否存在
     * @param rsResourceGoodsDomain
     * @return
     */
    private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain){
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsClass", rsResourceGoodsDomain.getGoodsClass());
        paramsMap.put("goodsEocode", rsResourceGoodsDomain.getGoodsEocode());
        paramsMap.put("channelCode", rsResourceGoodsDomain.getChannelCode());
        paramsMap.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        // The query asks for one row starting at 0 and includes children. It returns null when no
        // goods match the class, eocode, channel and tenant.
        paramsMap.put("children", "true");
        paramsMap.put("startRow", 0);
        paramsMap.put("rows", 1);
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = this.queryRsResourceGoodsPage(paramsMap);
        if (rsResourceGoodsDomainQueryResult == null || ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())){
            return null;
        }
        return rsResourceGoodsDomainQueryResult.getList().get(0);
    }
    /**
     * 保存商品信息
     * @param rsResourceGoodsDomain
     * @return
     */
    protected String saveNewEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveNewEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> goodsparamMap = new HashMap<>();
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        goodsList.add(rsResourceGoodsDomain);
        // The single goods item is wrapped in a list because the batch save call expects a JSON
        // array under "goodsList".
        goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
        return this.internalInvoke("rs.resource.sendSavePassResourceGoodsBatch", goodsparamMap);
    }
    public static void main(String[] args) {
        Set<String> newList = Sets.newHashSet(Arrays.asList("1","2","3"));
        Set<String> oldList = Sets.newHashSet(Arrays.asList("5","0"));
        oldList.removeAll(newList);
        System.out.println(oldList);
    }

    public UmUserinfoDomainBean getPlatCode(String tenantCode) {
        Map paramMap = new HashMap<>();
        paramMap.put("tenantCode",tenantCode);
        paramMap.put("userinfoQuality","plat");
        Map invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> quresult = this.getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);

        // The first user whose quality is "plat" for the tenant is returned, and null is returned
        // when none exists.
        if(quresult==null|| ListUtil.isEmpty(quresult.getList())){
            logger.error(SYS_CODE+".getPlatCode",invokeMap.toString());
            return null;
        }
        return quresult.getList().get(0);
    }

}
