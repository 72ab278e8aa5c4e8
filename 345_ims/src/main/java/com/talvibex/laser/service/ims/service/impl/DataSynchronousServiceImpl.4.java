package com.talvibex.laser.service.ims.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.common.enums.LancyWithB2cAppCodeMapEnum;
import com.talvibex.laser.service.ims.domain.RsClasstreeReDomain;
import com.talvibex.laser.service.ims.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.ims.domain.RsGoodsClassReDomain;
import com.talvibex.laser.service.ims.entity.ImsEntity;
import com.talvibex.laser.service.ims.sap.entity.JsonEntity;
import com.talvibex.laser.service.ims.sap.entity.LclsEntity;
import com.talvibex.laser.service.ims.sap.entity.MclsEntity;
import com.talvibex.laser.service.ims.sap.entity.SclsEntity;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Synchronisation of product classification trees (classtree and goods class) from
 * the SAP data, including building and saving the three hierarchy levels.
 */
public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {
    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);

    /**
     * These maps are static, so they are shared by every instance and thread. The two Hashtables
     * lock each single call, but not a read followed by a write.
     */
    private static Map<String, List<String>> brandList = new HashMap<>();
    private static Map<String, String> goodsTypeContainer = new Hashtable<>();
    private static Map<String, String> class3TreeContainer = new Hashtable<>();

    /**
     * Rebuilds the shared static brand map from scratch on every call, so it only reflects the
     * last list handled. Each brand maps to its non-blank sub-brands in list order, and duplicates
     * are kept. A brand whose sub-brands are all blank never gets a key.
     */
    private void brandHandle(List<ImsEntity> imsList) {
        brandList = new HashMap<>();
        for (ImsEntity imsEntity : imsList) {
            String brand = imsEntity.getBrand();
            // A brand's first entry creates its list only when that entry has a sub-brand. If the
            // first entry is blank, a later entry with a sub-brand still creates the list, through
            // the else branch.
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
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("memberCode", memberCode);
        param.put("classtreeType","0");
        param.put("fuzzy", false);
        param.put("page", 1);
        // Asks for one page of up to 1000000 rows so the whole tree comes back in a single call.
        // classtreeType "0" and fuzzy false narrow the query.
        param.put("rows", 1000000);
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = getQueryResutl("rs.rsClasstree.queryClasstreePage", pmap, RsClasstreeReDomain.class);
        List<RsClasstreeReDomain> reDomainList = new ArrayList<>();
        if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList() && reDomainSupQueryResult.getList().size() > 0) {
            return reDomainSupQueryResult.getList();
        }
        // Returns an empty list, never null, when the query gives nothing, so callers can iterate
        // without a null check.
        return reDomainList;
    }
    /**
     * 获取children结构
     * @param id
     * @param all
     * @return
     */
    public List<RsClasstreeReDomain> getChild(String id, List<RsClasstreeReDomain> all) {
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
     * list must hold at least two entries. Index 0 goes to memo and index 1 to the name, matching
     * the [code, name] pair from getClasstreeInfo. The returned Object is cast to String, so a
     * non-string result throws ClassCastException.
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
     * source picks the level: 1 reads LCLS, 2 reads MCLS and 3 reads SCLS. The result is [code,
     * name] for the first entry whose code equals code and whose code and name are both non-null.
     * If no entry matches, findFirst().get() throws NoSuchElementException. The method returns
     * null when the chosen list is null or source is not 1 to 3. A null source throws on unboxing.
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

    /**
     * Saves one goods class level and returns the code that saveClassGoods gives back. Levels 1
     * and 2 are stored with goodsClassLast "1", and level 3 with "0". Level 1 always hangs under
     * "-1".
     */
    public String structureGoodsClasstreeInfo(Integer source,ImsEntity ims,JsonEntity jsonEntity,String classtreeParentcode,String memberCode){
            RsGoodsClassDomain classtreeDomain=new RsGoodsClassDomain();
            classtreeDomain.setChannelCode(queryChannelPage(memberCode, "2022012800000001").getChannelCode());
            classtreeDomain.setMemberCode(memberCode);
            classtreeDomain.setGoodsClassHide("0");
            classtreeDomain.setTenantCode("2022012800000001");
            classtreeDomain.setAppmanageIcode(LancyWithB2cAppCodeMapEnum.getByValue(memberCode).getCode());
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
                // Level 3 finds its parent again from a fresh query rather than from
                // classtreeParentcode. So the level 1 entry (parent "-1", eocode field3) and the
                // level 2 entry under it (eocode field5) must already be saved. Otherwise get(0)
                // throws IndexOutOfBoundsException. When there are duplicates, only the first
                // match is used.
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
                    // Null when field4 has no entry in class3TreeContainer.
                    classtreeDomain.setClasstreeCode(class3TreeContainer.get(ims.getField4()));
                }
                List<String> classtreeInfo =  getClasstreeInfo(jsonEntity, source, ims.getField4());
                // The level 3 name carries the full path. For example, field3 "A", field5 "B" and
                // a looked-up name "Shoes" give "A/B/Shoes".
                classtreeDomain.setGoodsClassName(ims.getField3()+"/"+ims.getField5()+"/"+classtreeInfo.get(1));
                logger.info("classtreeDomain:{}",JsonUtil.buildNonDefaultBinder().toJson(classtreeDomain));
                return saveClassGoods(classtreeDomain);
            }
            return null;
    }

    /**
     * Same three levels as the goods class version, but the level 3 parent here is the
     * classtreeParentcode passed in. Every level starts with classtreeLast "1", and only level 3
     * changes it to "0".
     */
    public String structureClasstreeInfo(Integer source,ImsEntity ims,JsonEntity jsonEntity,String classtreeParentcode,String memberCode){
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
                if (StringUtils.isNotBlank(ims.getSizeGroup())) {
                    // Null when the size group has no entry in goodsTypeContainer.
                    classtreeDomain.setPntreeCode(goodsTypeContainer.get(ims.getSizeGroup()));
                }
                classtreeDomain.setClasstreeLast("0");
                ArrayList<String> objects = new ArrayList<>();
                List<String> classtreeInfo =  getClasstreeInfo(jsonEntity, source, ims.getField4());
                // The code from the lookup stays as the memo, while the name becomes the path
                // form, for example "A/B/Shoes".
                objects.add(classtreeInfo.get(0));
                objects.add(ims.getField3()+"/"+ims.getField5()+"/"+classtreeInfo.get(1));
                return saveClasstree(classtreeDomain, objects);
            }
        return null;
    }
    public void  synchronousClasstree(List<ImsEntity> imsList,JsonEntity jsonEntity,String memberCode) throws InterruptedException {
        log.info("开始同步后台分类");
        // Entities are handled one at a time, in list order.
        for (ImsEntity ims : imsList) {
            //同步后台分类
            saveClasstree(jsonEntity,ims,memberCode);

        }
    }

    /**
     * Adds only the missing levels for one entity. If level 1 (eocode field3 under "-1") is
     * missing, all three levels are created. If level 2 is missing, levels 2 and 3 are created. If
     * only level 3 is missing, just that level is created. If all three exist, nothing is saved.
     * Matching is by eocode, and when there are duplicates only the first match counts.
     */
    private void saveGoodsClassTree(JsonEntity jsonEntity,ImsEntity ims,String memberCode) {
        // Runs the query once per entity, so levels saved for earlier entities are seen here.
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
                    // Level 2 is looked up only among the children of the matched level 1 code, so
                    // the same field5 under another level 1 does not count.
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
                        // Passing goodsClassCode2 does not set the parent. Level 3 looks up its
                        // own parent again from field3 and field5.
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
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("memberCode", memberCode);
        // Unlike the classtree query, this one passes fuzzy true and no type filter.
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
        // Returns an empty list, never null, when the query gives nothing.
        return reDomainList;
    }

    /**
     * 获取children结构
     * @param id
     * @param all
     * @return
     */
    public List<RsGoodsClassReDomain> getGoodsChild(String id, List<RsGoodsClassReDomain> all) {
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
}
