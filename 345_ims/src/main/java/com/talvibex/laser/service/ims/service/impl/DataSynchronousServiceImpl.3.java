package com.talvibex.laser.service.ims.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.common.enums.LancyWithB2cAppCodeMapEnum;
import com.talvibex.laser.service.ims.domain.DisChannelDomain;
import com.talvibex.laser.service.ims.domain.RsBrandDomain;
import com.talvibex.laser.service.ims.domain.RsPntreeDomain;
import com.talvibex.laser.service.ims.domain.RsPntreeReDomain;
import com.talvibex.laser.service.ims.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ims.domain.RsSpecDomain;
import com.talvibex.laser.service.ims.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.ims.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.ims.entity.ImsEntity;
import com.talvibex.laser.service.ims.sap.entity.ColorEntity;
import com.talvibex.laser.service.ims.sap.entity.JsonEntity;
import com.talvibex.laser.service.ims.sap.entity.SizeEntity;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {
    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);

    private static final String key ="member_code";
    //缓存品牌数据
    private static Map<String, List<String>> brandList = new HashMap<>();
    /**
     * Maps a spec group name to the code returned when it was created; written only by
     * saveSpecGroup and kept for the life of the class.
     */
    private static Map<String,String> specGroupData = new HashMap<>();
    //品牌容器
    private static Map<String, Map<String,String>> brandCodeMap = new Hashtable<String, Map<String,String>>();

    //品牌临时容器
    private static Map<String, String> brandContainer = new Hashtable<String, String>();
    //规格组临时容器
    private static Map<String, String> specGroupContainer = new Hashtable<String, String>();
    //商品分类临时容器
    private static Map<String, String> goodsTypeContainer = new Hashtable<String, String>();

    ArrayList<RsResourceGoodsReDomain> arr = new ArrayList<>();

    //新增规格组
    public String saveSpecGroup(String channelCode, String memberCode, String tenantCode,String  specGroupNam){
        RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
        rsSpecGroupDomain.setSpecGroupName(specGroupNam);
        rsSpecGroupDomain.setChannelCode(channelCode);
        rsSpecGroupDomain.setMemberCode(memberCode);
        rsSpecGroupDomain.setMemo(specGroupNam);
        rsSpecGroupDomain.setTenantCode(tenantCode);

        Map<String,Object> pmap = new HashMap<>();
        pmap.put("rsSpecGroupDomain", JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
        log.info("pmap保存规格组::{}",pmap);
        String specGroupCode = getInternalRouter().inInvoke("rs.spec.saveSpecGroup",pmap).toString();
        specGroupData.put(specGroupNam,specGroupCode);
        return specGroupCode;
    }

    //新增规格
    public String saveSpec(String specGroupCode,String specName,String tenantCode){
        RsSpecDomain rsSpecDomain = new RsSpecDomain();
        rsSpecDomain.setSpecGroupCode(specGroupCode);
        rsSpecDomain.setSpecName(specName);
        rsSpecDomain.setTenantCode(tenantCode);
        // Every new spec is marked as default with "1".
        rsSpecDomain.setSpecDefault("1");

        Map<String,Object> pmap = new HashMap<>();
        pmap.put("rsSpecDomain", JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
        return getInternalRouter().inInvoke("rs.spec.saveSpec",pmap).toString();
    }

    //新增规格组规格
    public Boolean saveSpecOption( List<RsSpecOptionDomain> rsSpecOptionDomains){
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
        if (specGroupMap == null) {
            return;
        }
        // The channel is looked up for the fixed tenant; its channel code is used both for the
        // query and for new groups.
        DisChannelDomain disChannelDomain = queryChannelPage(memberCode, "2022012800000001");
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", "2022012800000001");
        map.put("channelCode", disChannelDomain.getChannelCode());
        map.put("page", 1);
        // One page with a very large row count is used to fetch every spec group in a single call.
        map.put("rows", 1000000);
        List<RsSpecGroupDomain> rsSpecGroupDomain = querySpecGroup(map);
        Iterator<String> iterator = specGroupMap.keySet().iterator();

        while (iterator.hasNext()){
            log.info("开始循环新增规格组");
            String sizeGroup = iterator.next();//规格组
            Set<String> colors = specGroupMap.get(sizeGroup);
            // An existing group is matched by its memo, not its name, because saveSpecGroup stores
            // the group name in both fields.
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

                // Later read by synchronousPntree: each key here becomes a goods category name and
                // the value its spec group code, so this must be filled before the categories are
                // synced.
                specGroupContainer.put(sizeGroup,specGroupCode);//记录每个规格组的规格组code

            }else {
                //如果规格组已存在不用新增，直接补充规格颜色与尺码
                RsSpecGroupDomain rsSpecGroupDomain1 = collect.get(0);
                SupQueryResult<RsSpecDomain> rsSpecDomainSupQueryResult = querySpecPage(rsSpecGroupDomain1.getSpecGroupCode());
                logger.info("rsSpecDomainSupQueryResult:{}",JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomainSupQueryResult));
                List<RsSpecDomain> list = rsSpecDomainSupQueryResult.getList();
                // Only the first spec named "颜色" is used; a group without one throws
                // IndexOutOfBoundsException from get(0), as does a group without "尺码" on the next
                // line.
                String specCodeColor = list.stream().filter(rsSpecDomain -> rsSpecDomain.getSpecName().equals("颜色")).collect(Collectors.toList()).get(0).getSpecCode();
                String specCodeSize = list.stream().filter(rsSpecDomain -> rsSpecDomain.getSpecName().equals("尺码")).collect(Collectors.toList()).get(0).getSpecCode();
                saveSpecGroupAttached(memberCode,jsonEntity,rsSpecGroupDomain1.getSpecGroupCode(),sizeGroup,colors,specCodeColor,specCodeSize);

                specGroupContainer.put(sizeGroup,rsSpecGroupDomain1.getSpecGroupCode());//记录每个规格组的规格组code
            };
        }

    }

    //新增规格组第三级
    private void saveSpecGroupAttached(String memberCode,JsonEntity jsonEntity,String specGroupCode,String groupSize,Set<String> colors,String specCodeColor,String specCodeSize){
        log.info("------开始新增规格组第三级------");
        List<RsSpecOptionDomain> saveSpecOptionSize = new ArrayList<>();
        List<RsSpecOptionDomain> saveSpecOptionColor = new ArrayList<>();
        //尺码
        List<SizeEntity> sizeEntities = jsonEntity.getSIZE();
        //获取当前规格组的尺码 根据规格组获取所有尺码并筛选出当前规格下的尺码
        List<SizeEntity> groupSizeList = sizeEntities.stream().filter(sizeEntity -> sizeEntity.getZPGNR().equals(groupSize)).collect(Collectors.toList());
        for (SizeEntity sizeEntity:groupSizeList) {
            // A size is skipped when an option with the same number already exists under the size
            // spec, so rerunning the sync does not create duplicates.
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
        log.info("开始过滤规格组数据");
        if (CollectionUtils.isEmpty(imsList)) {
            log.info("开始过滤规格组数据--无数据");
            // Returns null, not an empty map, for a null or empty list; the caller checks for null
            // and skips the spec sync.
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
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        // getByValue(memberCode) must find a mapping; the code is read from its result directly.
        map.put("appmanageIcode",LancyWithB2cAppCodeMapEnum.getByValue(memberCode).getCode());
        map.put("fuzzy", false);
        map.put("page", 1);
        map.put("rows", 1000000);
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        SupQueryResult<RsPntreeReDomain> rsPntreeReDomains = getQueryResutl("rs.pntree.queryPntreePage", pmap, RsPntreeReDomain.class);
        log.info("rsPntreeReDomains::{}",JsonUtil.buildNonEmptyBinder().toJson(rsPntreeReDomains));
        // Returns null when the query result is null; synchronousPntree then treats it like an
        // empty list and saves every category.
        if (null==rsPntreeReDomains){
            return null;
        }
        return rsPntreeReDomains.getList();
    }

    //保存商品分类
    public String savePntree(String specGroupCode,String tenantCode,String brandCodeStr,String pntreeName,String memberCode){
        RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
        rsPntreeDomain.setPntreeName(pntreeName);
        rsPntreeDomain.setSpecGroupCodeStr(specGroupCode);
        rsPntreeDomain.setTenantCode(tenantCode);
        rsPntreeDomain.setBrandCodeStr(brandCodeStr);
        // New categories are created hidden; the group name is also used as the external code,
        // which is how existing categories are matched later.
        rsPntreeDomain.setPntreeShow(0);
        rsPntreeDomain.setPntreeEocode(pntreeName);
        rsPntreeDomain.setAppmanageIcode(LancyWithB2cAppCodeMapEnum.getByValue(memberCode).getCode());
        Map<String,Object> pmap = new HashMap<>();
        pmap.put("rsPntreeDomain",JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));
        log.info("pmap::{}",JsonUtil.buildNormalBinder().toJson(pmap));
        Object pntreeObj = getInternalRouter().inInvoke("rs.pntree.savePntree",pmap);
        log.info("pntreeObj::{}",pntreeObj.toString());
        return pntreeObj.toString();

    }

    //同步商品分类
    public Boolean synchronousPntree(List<ImsEntity> imsList, String memberCode){
        //获取所有商品分类
        List<RsPntreeReDomain> pntreeRs = queryPntreePage("2022012800000001", memberCode);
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
                    // The two branches take brands from different maps: this one uses
                    // brandContainer, the other uses the memberCode entry of brandCodeMap.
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
                goodsTypeContainer.put(key,pntreeCode);
            };
        }else {
            //保存所有
            Iterator<Map.Entry<String, String>> iterator = specGroupContainer.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String, String> next = iterator.next();
                String key = next.getKey();//key就是规格组的名称就是商品分类的名称
                String value = next.getValue();
                //获取该商品分类的品牌
                String brandCodeStr = null;
                if (!CollectionUtils.isEmpty(brandCodeMap)) {
                    brandCodeStr = getSpecGroupBrand(key, imsList, brandCodeMap.get(memberCode));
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
        log.info("开始获取商品分类所属的品牌");
        String brandStr = null;
        for (int i=0;i<imsList.size();i++){
            ImsEntity imsEntity = imsList.get(i);
            // The duplicate check is a substring test on the joined string, so a code contained in
            // one already added is skipped.
            if (sizeGroup.equals(imsEntity.getSizeGroup()) && (StringUtils.isBlank(brandStr) || !brandStr.contains(imsEntity.getSubBrand()))){
                //获取品牌Code
                if (StringUtils.isBlank(brandStr)){
                    String s = brandCodeMap.get(imsEntity.getSubBrand());
                    if (StringUtils.isNotBlank(s)){
                        brandStr=s;
                    }
                }else {
                    String s = brandCodeMap.get(imsEntity.getSubBrand());
                    if (StringUtils.isNotBlank(s)){
                        brandStr=brandStr+","+s;
                    }
                }
            }
        }
        log.info("结束开始获取商品分类所属的品牌,参数:{}",JsonUtil.buildNonEmptyBinder().toJson(brandStr));
        return brandStr;
    }

    public Boolean synchronousBasisInfo(List<ImsEntity> imsList, JsonEntity jsonEntity, String memberCode){
        //处理品牌数据
        brandHandle(imsList);

        //同步品牌
        if(!CollectionUtils.isEmpty(brandList)) {
            logger.info("开始同步品牌");
            Set<String> set = brandList.keySet();
            //查询所有品牌
            Map<String, Object> map = new HashMap<>();
            map.put("memberCode", memberCode);
            map.put("tenantCode", "2022012800000001");
            map.put("page", 1);
            map.put("rows", 100000);
            List<RsBrandDomain> queryBrand = queryBrandPage(map);
            for (String str : set) {
                synchronousBrand(brandList.get(str),jsonEntity,memberCode,str,queryBrand);
            }
        }

        //同步规格信息
        synchronousSpecInfo(memberCode,imsList,jsonEntity);

        //同步商品分类
        if (!CollectionUtils.isEmpty(specGroupContainer)){
            synchronousPntree(imsList,memberCode);
        }

        return Boolean.TRUE;
    }
}
