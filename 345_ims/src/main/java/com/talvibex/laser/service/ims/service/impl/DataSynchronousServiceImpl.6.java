package com.talvibex.laser.service.ims.service.impl;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.ims.domain.DisChannelDomain;
import com.talvibex.laser.service.ims.domain.RsClasstreeReDomain;
import com.talvibex.laser.service.ims.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.ims.domain.RsSkuDomain;
import com.talvibex.laser.service.ims.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.ims.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.ims.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ims.entity.ImsEntity;
import com.talvibex.laser.service.ims.sap.entity.ColorEntity;
import com.talvibex.laser.service.ims.sap.entity.Mvgr1Entity;
import com.talvibex.laser.service.ims.sap.entity.PldzEntity;
import com.talvibex.laser.service.ims.sap.entity.SizeEntity;
import com.talvibex.laser.service.ims.sap.entity.UnitEntity;
import com.talvibex.laser.service.ims.service.DataSynchronousService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class DataSynchronousServiceImpl extends BaseServiceImpl implements DataSynchronousService {
    private static Logger log = LoggerFactory.getLogger(DataSynchronousServiceImpl.class);
    /**
     * These maps are static, so every instance shares them. Hashtable synchronizes each single get
     * and put.
     */
    private static Map<String, String> brandContainer = new Hashtable<>();
    private static Map<String, String> goodsTypeContainer = new Hashtable<>();
    private static Map<String, String> classTreeContainer = new Hashtable<>();

    /**
     * Holds goods already built, per instance. This method reads it to merge rows of the same SPU
     * but never adds to it.
     */
    ArrayList<RsResourceGoodsReDomain> arr =new ArrayList<>();

    /**
     * Builds one goods record from an ImsEntity row. It returns null when no class tree leaf
     * matches, or when the goods was merged into one already held in arr. Otherwise it returns the
     * new record with its SKUs and spec values.
     */
    private RsResourceGoodsReDomain getResourceGoodsParam(List<Mvgr1Entity> mvgr1, List<UnitEntity> unit, List<ColorEntity> colors, List<SizeEntity> sizeGroup,
                               ImsEntity imsEntity, String memberCode,  List<RsSpecGroupDomain> rsSpecGroupDomains, List<RsClasstreeReDomain> classtreeReDomains, List<PldzEntity> pldz) {
        // Each lookup keeps only the entries whose code equals the row's value. Only the first
        // match is read later, and an empty result falls back to "".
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
        // The channel is looked up per row by member and the fixed tenant code set above.
        DisChannelDomain disChannelDomain = queryChannelPage(memberCode, "2022012800000001");
        rsResourceGoodsReDomain.setChannelCode(disChannelDomain.getChannelCode());
        rsResourceGoodsReDomain.setGoodsPro("0");
        rsResourceGoodsReDomain.setGoodsProperty1(CollectionUtils.isEmpty(pldzList)?"":pldzList.get(0).getLTEXT());
        rsResourceGoodsReDomain.setGoodsProperty2(CollectionUtils.isEmpty(pldzList)?"":pldzList.get(0).getMATCL());
        rsResourceGoodsReDomain.setGoodsSpec(imsEntity.getImgPath());
        rsResourceGoodsReDomain.setGoodsSpec1(imsEntity.getSkc());//商品货号 SKC
        rsResourceGoodsReDomain.setGoodsName(imsEntity.getArticleName());
        rsResourceGoodsReDomain.setPartsnameWeightunit(CollectionUtils.isEmpty(unitEntityList)?"":unitEntityList.get(0).getMSEHT());
        rsResourceGoodsReDomain.setGoodsNo(imsEntity.getSpu());
        // The product type code comes from goodsTypeContainer keyed by size group. When the size
        // group is blank, both the code and the name stay unset.
        if (StringUtils.isNotBlank(imsEntity.getSizeGroup())){
            rsResourceGoodsReDomain.setPntreeCode(goodsTypeContainer.get(imsEntity.getSizeGroup()));
            rsResourceGoodsReDomain.setPntreeName(imsEntity.getSizeGroup());
        }
        rsResourceGoodsReDomain.setPricesetNprice(new BigDecimal("0"));
        rsResourceGoodsReDomain.setPricesetMakeshow("1");
        // A blank list price becomes 0. A non-blank value is parsed by BigDecimal, so any
        // non-numeric text throws NumberFormatException. The same price is used for both the make
        // price and the nprice.
        rsResourceGoodsReDomain.setPricesetMakeprice(StringUtils.isNotBlank(imsEntity.getListPrice())?new BigDecimal(imsEntity.getListPrice()):new BigDecimal("0"));
        rsResourceGoodsReDomain.setPricesetNprice(StringUtils.isNotBlank(imsEntity.getListPrice())? new BigDecimal(imsEntity.getListPrice()):new BigDecimal("0"));
        // The class tree is matched in three levels. field3 maps through classTreeContainer to a
        // root code; a child of that root must carry field5 as its eocode; a grandchild of that
        // child must carry field4. The goods takes the grandchild's code but the middle node's
        // name. If several grandchildren match, the last one wins.
        List<RsClasstreeReDomain> collect = classtreeReDomains.stream().filter(classtree -> classTreeContainer.get(imsEntity.getField3()).equals(classtree.getClasstreeCode())).collect(Collectors.toList());

        if(!CollectionUtils.isEmpty(collect)){
            RsClasstreeReDomain reDomain = collect.get(0);
            List<RsClasstreeReDomain> ls = classtreeReDomains.stream().filter(classtree -> reDomain.getClasstreeCode().equals(classtree.getClasstreeParentcode())&&classtree.getClasstreeEocode().equals(imsEntity.getField5())).collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(ls)){
                for (RsClasstreeReDomain classtree : ls) {
                    List<RsClasstreeReDomain> l = classtreeReDomains.stream().filter(classtree1 -> classtree.getClasstreeCode().equals(classtree1.getClasstreeParentcode())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(l)){
                        for (RsClasstreeReDomain rsClasstreeReDomain : l) {
                            if (rsClasstreeReDomain.getClasstreeEocode().equals(imsEntity.getField4())){
                                rsResourceGoodsReDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                                rsResourceGoodsReDomain.setClasstreeName(classtree.getClasstreeName());
                            }
                        }
                    }
                }
            }
        }

        // Rows with no class tree leaf are dropped here, before any spec or SKU work.
        if (StringUtils.isBlank(rsResourceGoodsReDomain.getClasstreeCode())){
            return null;
        }
        rsResourceGoodsReDomain.setGoodsProperty3(imsEntity.getVolume());
        rsResourceGoodsReDomain.setGoodsProperty4(imsEntity.getGrossWeight());
        rsResourceGoodsReDomain.setGoodsProperty5(imsEntity.getNetWeight());

        rsResourceGoodsReDomain.setDataOpbillstate(0);
        rsResourceGoodsReDomain.setGoodsProperty(imsEntity.getArticleName());
        rsResourceGoodsReDomain.setGoodsNum(new BigDecimal(0));
        rsResourceGoodsReDomain.setGoodsEocode(imsEntity.getSpu());
        // The brand code comes from brandContainer keyed by sub brand, while the brand name comes
        // from the first matching Mvgr1 entry.
        rsResourceGoodsReDomain.setBrandCode(brandContainer.get(imsEntity.getSubBrand()));
        rsResourceGoodsReDomain.setBrandName(CollectionUtils.isEmpty(mvgr1Entities)?"":mvgr1Entities.get(0).getBEZEI());
        //获取尺码组规格对象
        List<RsSpecOptionDomain> rsSpecOptionDomains=null;
        // The size group spec is found by its memo, which holds the size group code, and it must
        // belong to this member. Only the first match is used.
        List<RsSpecGroupDomain> sizeGrop = rsSpecGroupDomains.stream().filter(rs -> imsEntity.getSizeGroup().equals(rs.getMemo())&&memberCode.equals(rs.getMemberCode())).collect(Collectors.toList());
        log.info("sizeGrop:{}", JsonUtil.buildNonEmptyBinder().toJson(sizeGrop));
        if (!CollectionUtils.isEmpty(sizeGrop)){
            rsSpecOptionDomains = querySpecOptionPage1(sizeGrop.get(0).getSpecGroupCode());
        }
        // Created before the size check, so it is non-null even when no colour option matched and
        // no fields were set.
        RsSpecValueDomain specColor=new RsSpecValueDomain();
        // SKU, spec value and property lists are attached only when the size group has entries in
        // sizeGroup. Otherwise those lists stay unset on the returned record.
        if (!CollectionUtils.isEmpty(sizeGroupList)){
            ArrayList<RsSkuDomain> skuList = new ArrayList<>();
            ArrayList<RsSpecValueDomain> specList = new ArrayList<>();
            if(!CollectionUtils.isEmpty(rsSpecOptionDomains)){
                   // The colour option is matched on the first colour entity's code against the
                   // option number. collect1 also supplies the colour half of each SKU's weight
                   // string below.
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
                   // A size with no matching spec option produces neither an SKU nor a spec value,
                   // so skuList can end up shorter than sizeGroupList.
                   for (SizeEntity size : sizeGroupList) {
                        List<RsSpecOptionDomain> collect2 = rsSpecOptionDomains.stream().filter(rsSpecOption -> size.getJSIZE().equals(rsSpecOption.getSpecOptionNum())).collect(Collectors.toList());
                        if (!CollectionUtils.isEmpty(collect2)){
                            RsSkuDomain rsSkuDomain = new RsSkuDomain();
                            rsSkuDomain.setSkuName(colorEntitieList.get(0).getTEXT() + "/" +size.getSIZET());
                            // The SKU number is the SKC followed by the size code. For example,
                            // SKC "A100" with size "38" gives "A10038". The same value is used as
                            // the external code.
                            rsSkuDomain.setSkuNo(imsEntity.getSkc()+size.getJSIZE());
                            rsSkuDomain.setPricesetNprice(new BigDecimal("0"));
                            rsSkuDomain.setDataOpbillstate(0);
                            rsSkuDomain.setGoodsNum(new BigDecimal("0"));
                            // Holds the colour and size option numbers joined by a slash, for
                            // example "01/38".
                            rsSkuDomain.setGoodsWeightstr(collect1.get(0).getSpecOptionNum() + "/" + collect2.get(0).getSpecOptionNum());
                            rsSkuDomain.setSkuEocode(imsEntity.getSkc()+size.getJSIZE());//外部编号
                            rsSkuDomain.setSkuEocode(imsEntity.getSkc()+size.getJSIZE());//外部编号
                            rsSkuDomain.setPricesetMakeprice(StringUtils.isNotBlank(imsEntity.getListPrice())?new BigDecimal (imsEntity.getListPrice()):new BigDecimal("0"));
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
                            specList.add(rsSpecValueDomain);
                        }
                }
            }
            logger.info("skuList数据：{}", JsonUtil.buildNonDefaultBinder().toJson(skuList));
            logger.info("specList数据：{}", JsonUtil.buildNonDefaultBinder().toJson(specList));
            rsResourceGoodsReDomain.setRsSkuDomainList(skuList);
            rsResourceGoodsReDomain.setRsSpecValueDomainList(specList);
            rsResourceGoodsReDomain.setRsPropertiesValueDomainList(this.addPropertiesValue(imsEntity,memberCode));
        }

        // an already collected goods with the same code takes over the SKUs and colour spec
        if (!CollectionUtils.isEmpty(arr)){
            for (RsResourceGoodsReDomain newGoods : arr) {
                if (newGoods.getGoodsEocode().equals(rsResourceGoodsReDomain.getGoodsEocode())){
                    List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsReDomain.getRsSkuDomainList();
                    if(!CollectionUtils.isEmpty(rsSkuDomainList)){
                        List<RsSkuDomain> rsSkuDomains = newGoods.getRsSkuDomainList();
                        rsSkuDomains.addAll(rsSkuDomainList);
                    }
                    if (!Objects.isNull(specColor)){
                       newGoods.getRsSpecValueDomainList().add(specColor);
                    }
                    return null;
                }
            }
        }
        return  rsResourceGoodsReDomain;
    }
}
