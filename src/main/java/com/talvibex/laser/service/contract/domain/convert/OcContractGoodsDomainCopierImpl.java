/*
 * Merges goods data from a resource-goods record or a SKU record into an existing contract goods
 * detail, field by field. Both methods write into the target they are given and return nothing. A
 * null source field leaves the matching target field untouched. Calling both methods on one target
 * therefore layers the data: where both sources hold a non-null value, the later call wins. As a
 * Spring component implementing OcContractGoodsDomainCopier, it can be injected wherever that
 * interface is needed.
 */
package com.talvibex.laser.service.contract.domain.convert;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.contract.domain.RsSkuReDomain;

import org.springframework.stereotype.Component;

@Component
public class OcContractGoodsDomainCopierImpl implements OcContractGoodsDomainCopier {

    /**
     * Copies each non-null property of the resource-goods record onto the target property of the
     * same name, changing the target in place. Example: a source with brand code B1 and a null
     * brand name, applied to a target whose brand name is X, leaves the target with brand code B1
     * and brand name X.
     */
    @Override
    public void updateTargetEntity(OcContractGoodsDomain target, RsResourceGoodsReDomain source) {
        // A null source does nothing, so the target keeps every value it had. A null target is not
        // checked: the first non-null source field reaches a setter on it and throws
        // NullPointerException, while a source whose fields are all null passes without error.
        if (source == null) {
            return;
        }

        // Every copy below uses this same guard, which keeps existing target data when the source
        // lacks a value. Without the guard, null would overwrite it.
        if (source.getBrandCode()!=null) {
            target.setBrandCode(source.getBrandCode());
        }
        if (source.getBrandName()!=null) {
            target.setBrandName(source.getBrandName());
        }
        if (source.getGoodsClass()!=null) {
            target.setGoodsClass(source.getGoodsClass());
        }
        if (source.getMemo()!=null) {
            target.setMemo(source.getMemo());
        }
        if (source.getDataState()!=null) {
            target.setDataState(source.getDataState());
        }
        // Old code and SPU code are carried over unchanged; no lookup or format check is made
        // here.
        if (source.getGoodsOldcode()!=null) {
            target.setGoodsOldcode(source.getGoodsOldcode());
        }
        if (source.getSpuCode()!=null) {
            target.setSpuCode(source.getSpuCode());
        }
        // The member code and name, and the Ccode and Cname pair, are each guarded separately. A
        // source holding only a code overwrites the target's code but leaves the older name beside
        // it.
        if (source.getMemberCode()!=null) {
            target.setMemberCode(source.getMemberCode());
        }
        if (source.getMemberName()!=null) {
            target.setMemberName(source.getMemberName());
        }
        if (source.getMemberCcode()!=null) {
            target.setMemberCcode(source.getMemberCcode());
        }
        if (source.getMemberCname()!=null) {
            target.setMemberCname(source.getMemberCname());
        }
        // Show number, goods number and SKU number are copied independently. This mapping writes
        // the SKU number but never a SKU code.
        if (source.getGoodsShowno()!=null) {
            target.setGoodsShowno(source.getGoodsShowno());
        }
        if (source.getGoodsNo()!=null) {
            target.setGoodsNo(source.getGoodsNo());
        }
        if (source.getSkuNo()!=null) {
            target.setSkuNo(source.getSkuNo());
        }
        if (source.getGoodsEocode()!=null) {
            target.setGoodsEocode(source.getGoodsEocode());
        }
        // The Mschannel pair and the channel pair come over as separate guarded values.
        if (source.getMschannelCode()!=null) {
            target.setMschannelCode(source.getMschannelCode());
        }
        if (source.getMschannelName()!=null) {
            target.setMschannelName(source.getMschannelName());
        }
        if (source.getChannelCode()!=null) {
            target.setChannelCode(source.getChannelCode());
        }
        if (source.getChannelName()!=null) {
            target.setChannelName(source.getChannelName());
        }
        // The show name is not derived from the goods name when it is absent; it simply stays as
        // the target had it.
        if (source.getGoodsCode()!=null) {
            target.setGoodsCode(source.getGoodsCode());
        }
        if (source.getGoodsName()!=null) {
            target.setGoodsName(source.getGoodsName());
        }
        if (source.getGoodsShowname()!=null) {
            target.setGoodsShowname(source.getGoodsShowname());
        }
        if (source.getGoodsOrigin()!=null) {
            target.setGoodsOrigin(source.getGoodsOrigin());
        }
        if (source.getGoodsPro()!=null) {
            target.setGoodsPro(source.getGoodsPro());
        }
        if (source.getGoodsType()!=null) {
            target.setGoodsType(source.getGoodsType());
        }
        // Class tree codes and names, in plain and shop forms, plus the pntree pair below, are
        // copied without checking that a code matches its name. The pntree pair appears only in
        // this mapping.
        if (source.getClasstreeCode()!=null) {
            target.setClasstreeCode(source.getClasstreeCode());
        }
        if (source.getClasstreeShopcode()!=null) {
            target.setClasstreeShopcode(source.getClasstreeShopcode());
        }
        if (source.getClasstreeName()!=null) {
            target.setClasstreeName(source.getClasstreeName());
        }
        if (source.getClasstreeShopname()!=null) {
            target.setClasstreeShopname(source.getClasstreeShopname());
        }
        if (source.getPntreeCode()!=null) {
            target.setPntreeCode(source.getPntreeCode());
        }
        if (source.getPntreeName()!=null) {
            target.setPntreeName(source.getPntreeName());
        }
        // Parts name and product area name are set only here; updateTargetEntityDomain writes
        // neither.
        if (source.getPartsnameName()!=null) {
            target.setPartsnameName(source.getPartsnameName());
        }
        if (source.getProductareaName()!=null) {
            target.setProductareaName(source.getProductareaName());
        }
        // Material and the six spec slots (the base slot plus 1 to 5) are separate properties. A
        // null in one slot leaves that slot alone while neighbouring slots may still change.
        if (source.getGoodsMaterial()!=null) {
            target.setGoodsMaterial(source.getGoodsMaterial());
        }
        if (source.getGoodsSpec()!=null) {
            target.setGoodsSpec(source.getGoodsSpec());
        }
        if (source.getGoodsSpec1()!=null) {
            target.setGoodsSpec1(source.getGoodsSpec1());
        }
        if (source.getGoodsSpec2()!=null) {
            target.setGoodsSpec2(source.getGoodsSpec2());
        }
        if (source.getGoodsSpec3()!=null) {
            target.setGoodsSpec3(source.getGoodsSpec3());
        }
        if (source.getGoodsSpec4()!=null) {
            target.setGoodsSpec4(source.getGoodsSpec4());
        }
        if (source.getGoodsSpec5()!=null) {
            target.setGoodsSpec5(source.getGoodsSpec5());
        }
        // The six property slots follow the same per-slot rule as the spec slots, and they are
        // likewise absent from the SKU mapping.
        if (source.getGoodsProperty()!=null) {
            target.setGoodsProperty(source.getGoodsProperty());
        }
        if (source.getGoodsProperty1()!=null) {
            target.setGoodsProperty1(source.getGoodsProperty1());
        }
        if (source.getGoodsProperty2()!=null) {
            target.setGoodsProperty2(source.getGoodsProperty2());
        }
        if (source.getGoodsProperty3()!=null) {
            target.setGoodsProperty3(source.getGoodsProperty3());
        }
        if (source.getGoodsProperty4()!=null) {
            target.setGoodsProperty4(source.getGoodsProperty4());
        }
        if (source.getGoodsProperty5()!=null) {
            target.setGoodsProperty5(source.getGoodsProperty5());
        }
        // Quantities and weights come over one at a time, so a number can change while its weight
        // keeps an older value. Example: a source goods number of 5 with a null goods weight,
        // applied to a target holding 3 and 60, yields 5 and 60. No total is recomputed.
        if (source.getGoodsMinnum()!=null) {
            target.setGoodsMinnum(source.getGoodsMinnum());
        }
        if (source.getGoodsOneweight()!=null) {
            target.setGoodsOneweight(source.getGoodsOneweight());
        }
        if (source.getGoodsWeight()!=null) {
            target.setGoodsWeight(source.getGoodsWeight());
        }
        if (source.getGoodsNum()!=null) {
            target.setGoodsNum(source.getGoodsNum());
        }
        // The supply, Ah, hang, top and ord figures are num and weight pairs, guarded field by
        // field with no arithmetic between them.
        if (source.getGoodsSupplynum()!=null) {
            target.setGoodsSupplynum(source.getGoodsSupplynum());
        }
        if (source.getGoodsSupplyweight()!=null) {
            target.setGoodsSupplyweight(source.getGoodsSupplyweight());
        }
        if (source.getGoodsAhnum()!=null) {
            target.setGoodsAhnum(source.getGoodsAhnum());
        }
        if (source.getGoodsAhweight()!=null) {
            target.setGoodsAhweight(source.getGoodsAhweight());
        }
        if (source.getGoodsHangnum()!=null) {
            target.setGoodsHangnum(source.getGoodsHangnum());
        }
        if (source.getGoodsHangweight()!=null) {
            target.setGoodsHangweight(source.getGoodsHangweight());
        }
        if (source.getGoodsTopnum()!=null) {
            target.setGoodsTopnum(source.getGoodsTopnum());
        }
        if (source.getGoodsTopweight()!=null) {
            target.setGoodsTopweight(source.getGoodsTopweight());
        }
        if (source.getGoodsOrdnum()!=null) {
            target.setGoodsOrdnum(source.getGoodsOrdnum());
        }
        if (source.getGoodsOrdweight()!=null) {
            target.setGoodsOrdweight(source.getGoodsOrdweight());
        }
        // The number and weight units are copied as given and are not used to convert any of the
        // figures above.
        if (source.getPartsnameNumunit()!=null) {
            target.setPartsnameNumunit(source.getPartsnameNumunit());
        }
        if (source.getPartsnameWeightunit()!=null) {
            target.setPartsnameWeightunit(source.getPartsnameWeightunit());
        }
        // Price-set values are copied as single fields and none is computed from another, so a
        // target can end up with a new base price and an older make price.
        if (source.getPricesetNprice()!=null) {
            target.setPricesetNprice(source.getPricesetNprice());
        }
        if (source.getPricesetMakeprice()!=null) {
            target.setPricesetMakeprice(source.getPricesetMakeprice());
        }
        if (source.getPricesetBaseprice()!=null) {
            target.setPricesetBaseprice(source.getPricesetBaseprice());
        }
        if (source.getPricesetAsprice()!=null) {
            target.setPricesetAsprice(source.getPricesetAsprice());
        }
        // The price-set type is copied only in this method. updateTargetEntityDomain has no
        // matching step, so there the target keeps its existing type.
        if (source.getPricesetType()!=null) {
            target.setPricesetType(source.getPricesetType());
        }
        if (source.getPricesetRefrice()!=null) {
            target.setPricesetRefrice(source.getPricesetRefrice());
        }
        if (source.getPricesetPrefprice()!=null) {
            target.setPricesetPrefprice(source.getPricesetPrefprice());
        }
        if (source.getPricesetInsideprice()!=null) {
            target.setPricesetInsideprice(source.getPricesetInsideprice());
        }
        // Warehouse and area names and codes appear only in this mapping. Each step is
        // independent, so their order here has no effect.
        if (source.getWarehouseName()!=null) {
            target.setWarehouseName(source.getWarehouseName());
        }
        if (source.getAreaName()!=null) {
            target.setAreaName(source.getAreaName());
        }
        if (source.getAreaCode()!=null) {
            target.setAreaCode(source.getAreaCode());
        }
        if (source.getWarehouseCode()!=null) {
            target.setWarehouseCode(source.getWarehouseCode());
        }
        // Goods contract is written only here. Of the two picture fields, the SKU mapping copies
        // DataPic but not DataPicpath.
        if (source.getGoodsContract()!=null) {
            target.setGoodsContract(source.getGoodsContract());
        }
        if (source.getDataPic()!=null) {
            target.setDataPic(source.getDataPic());
        }
        if (source.getDataPicpath()!=null) {
            target.setDataPicpath(source.getDataPicpath());
        }
        // The member contact fields are carried only by this mapping.
        if (source.getMemberContact()!=null) {
            target.setMemberContact(source.getMemberContact());
        }
        if (source.getMemberContactPhone()!=null) {
            target.setMemberContactPhone(source.getMemberContactPhone());
        }
        if (source.getDataOpbillstate()!=null) {
            target.setDataOpbillstate(source.getDataOpbillstate());
        }
        if (source.getMemberContactQq()!=null) {
            target.setMemberContactQq(source.getMemberContactQq());
        }
        // Ginfo and Appmanage codes are copied unchanged.
        if (source.getGinfoCode()!=null) {
            target.setGinfoCode(source.getGinfoCode());
        }
        if (source.getAppmanageIcode()!=null) {
            target.setAppmanageIcode(source.getAppmanageIcode());
        }
        // A non-null source tenant code replaces whatever tenant code the target held.
        if (source.getTenantCode()!=null) {
            target.setTenantCode(source.getTenantCode());
        }
        // Goods remark, like the contact and warehouse fields, has no counterpart in
        // updateTargetEntityDomain.
        if (source.getGoodsRemark()!=null) {
            target.setGoodsRemark(source.getGoodsRemark());
        }
    }

    /**
     * sku数据结构RsSkuReDomain-->合同货品明细数据结构
     * @param target
     * @param source
     */
    @Override
    public void updateTargetEntityDomain(OcContractGoodsDomain target, RsSkuReDomain source) {
        // Applies the same merge rule as updateTargetEntity, driven by a SKU record: a null source
        // returns at once, and each non-null field below overwrites the target. It adds the SKU
        // codes and the Mcode and Bcode member pairs. It has no spec, property, warehouse, area or
        // contact steps, so running it after updateTargetEntity keeps those resource-goods values.
        if (source == null) {
            return;
        }

        // Brand and goods class are shared with the other mapping. If both mappings are applied to
        // one target and both sources hold a value, whichever runs last decides.
        if (source.getBrandCode()!=null) {
            target.setBrandCode(source.getBrandCode());
        }
        if (source.getBrandName()!=null) {
            target.setBrandName(source.getBrandName());
        }
        if (source.getGoodsClass()!=null) {
            target.setGoodsClass(source.getGoodsClass());
        }
        // The Mcode and Mname member pair exists only in this mapping.
        if (source.getMemberMcode()!=null) {
            target.setMemberMcode(source.getMemberMcode());
        }
        if (source.getMemberMname()!=null) {
            target.setMemberMname(source.getMemberMname());
        }
        if (source.getMemo()!=null) {
            target.setMemo(source.getMemo());
        }
        if (source.getDataState()!=null) {
            target.setDataState(source.getDataState());
        }
        // SKU code, barcode and name are set only here. updateTargetEntity never writes them, so a
        // target filled only from resource goods keeps whatever it had for them.
        if (source.getSkuCode()!=null) {
            target.setSkuCode(source.getSkuCode());
        }
        if (source.getSkuBarcode()!=null) {
            target.setSkuBarcode(source.getSkuBarcode());
        }
        if (source.getSkuName()!=null) {
            target.setSkuName(source.getSkuName());
        }
        if (source.getGoodsOldcode()!=null) {
            target.setGoodsOldcode(source.getGoodsOldcode());
        }
        // SKU old code is a separate field from the goods old code; neither fills the other.
        if (source.getSkuOldcode()!=null) {
            target.setSkuOldcode(source.getSkuOldcode());
        }
        if (source.getSpuCode()!=null) {
            target.setSpuCode(source.getSpuCode());
        }
        if (source.getMemberCode()!=null) {
            target.setMemberCode(source.getMemberCode());
        }
        if (source.getMemberName()!=null) {
            target.setMemberName(source.getMemberName());
        }
        if (source.getMemberCcode()!=null) {
            target.setMemberCcode(source.getMemberCcode());
        }
        if (source.getMemberCname()!=null) {
            target.setMemberCname(source.getMemberCname());
        }
        if (source.getGoodsShowno()!=null) {
            target.setGoodsShowno(source.getGoodsShowno());
        }
        // SKU show number and SKU Eocode mirror the goods versions but are copied separately.
        if (source.getSkuShowno()!=null) {
            target.setSkuShowno(source.getSkuShowno());
        }
        if (source.getGoodsNo()!=null) {
            target.setGoodsNo(source.getGoodsNo());
        }
        if (source.getSkuNo()!=null) {
            target.setSkuNo(source.getSkuNo());
        }
        if (source.getSkuEocode()!=null) {
            target.setSkuEocode(source.getSkuEocode());
        }
        if (source.getGoodsEocode()!=null) {
            target.setGoodsEocode(source.getGoodsEocode());
        }
        // The Bcode and Bname member pair is also found only in this mapping.
        if (source.getMemberBcode()!=null) {
            target.setMemberBcode(source.getMemberBcode());
        }
        if (source.getMemberBname()!=null) {
            target.setMemberBname(source.getMemberBname());
        }
        if (source.getMschannelCode()!=null) {
            target.setMschannelCode(source.getMschannelCode());
        }
        if (source.getMschannelName()!=null) {
            target.setMschannelName(source.getMschannelName());
        }
        if (source.getChannelCode()!=null) {
            target.setChannelCode(source.getChannelCode());
        }
        if (source.getChannelName()!=null) {
            target.setChannelName(source.getChannelName());
        }
        if (source.getGoodsCode()!=null) {
            target.setGoodsCode(source.getGoodsCode());
        }
        if (source.getGoodsName()!=null) {
            target.setGoodsName(source.getGoodsName());
        }
        if (source.getGoodsShowname()!=null) {
            target.setGoodsShowname(source.getGoodsShowname());
        }
        if (source.getGoodsOrigin()!=null) {
            target.setGoodsOrigin(source.getGoodsOrigin());
        }
        if (source.getGoodsPro()!=null) {
            target.setGoodsPro(source.getGoodsPro());
        }
        if (source.getGoodsType()!=null) {
            target.setGoodsType(source.getGoodsType());
        }
        if (source.getClasstreeCode()!=null) {
            target.setClasstreeCode(source.getClasstreeCode());
        }
        if (source.getClasstreeShopcode()!=null) {
            target.setClasstreeShopcode(source.getClasstreeShopcode());
        }
        if (source.getClasstreeName()!=null) {
            target.setClasstreeName(source.getClasstreeName());
        }
        if (source.getClasstreeShopname()!=null) {
            target.setClasstreeShopname(source.getClasstreeShopname());
        }
        // These quantity and weight steps match updateTargetEntity one for one, so the same rule
        // holds: a null source weight keeps the target's weight even when the number changes.
        if (source.getGoodsMinnum()!=null) {
            target.setGoodsMinnum(source.getGoodsMinnum());
        }
        if (source.getGoodsOneweight()!=null) {
            target.setGoodsOneweight(source.getGoodsOneweight());
        }
        if (source.getGoodsWeight()!=null) {
            target.setGoodsWeight(source.getGoodsWeight());
        }
        if (source.getGoodsNum()!=null) {
            target.setGoodsNum(source.getGoodsNum());
        }
        if (source.getGoodsSupplynum()!=null) {
            target.setGoodsSupplynum(source.getGoodsSupplynum());
        }
        if (source.getGoodsSupplyweight()!=null) {
            target.setGoodsSupplyweight(source.getGoodsSupplyweight());
        }
        if (source.getGoodsAhnum()!=null) {
            target.setGoodsAhnum(source.getGoodsAhnum());
        }
        if (source.getGoodsAhweight()!=null) {
            target.setGoodsAhweight(source.getGoodsAhweight());
        }
        if (source.getGoodsHangnum()!=null) {
            target.setGoodsHangnum(source.getGoodsHangnum());
        }
        if (source.getGoodsHangweight()!=null) {
            target.setGoodsHangweight(source.getGoodsHangweight());
        }
        if (source.getGoodsTopnum()!=null) {
            target.setGoodsTopnum(source.getGoodsTopnum());
        }
        if (source.getGoodsTopweight()!=null) {
            target.setGoodsTopweight(source.getGoodsTopweight());
        }
        if (source.getGoodsOrdnum()!=null) {
            target.setGoodsOrdnum(source.getGoodsOrdnum());
        }
        if (source.getGoodsOrdweight()!=null) {
            target.setGoodsOrdweight(source.getGoodsOrdweight());
        }
        if (source.getPartsnameNumunit()!=null) {
            target.setPartsnameNumunit(source.getPartsnameNumunit());
        }
        if (source.getPartsnameWeightunit()!=null) {
            target.setPartsnameWeightunit(source.getPartsnameWeightunit());
        }
        // The price-set steps mirror the other mapping except that there is no price-set type
        // step, so the target's type is left as it was.
        if (source.getPricesetNprice()!=null) {
            target.setPricesetNprice(source.getPricesetNprice());
        }
        if (source.getPricesetMakeprice()!=null) {
            target.setPricesetMakeprice(source.getPricesetMakeprice());
        }
        if (source.getPricesetBaseprice()!=null) {
            target.setPricesetBaseprice(source.getPricesetBaseprice());
        }
        if (source.getPricesetAsprice()!=null) {
            target.setPricesetAsprice(source.getPricesetAsprice());
        }
        if (source.getPricesetRefrice()!=null) {
            target.setPricesetRefrice(source.getPricesetRefrice());
        }
        if (source.getPricesetPrefprice()!=null) {
            target.setPricesetPrefprice(source.getPricesetPrefprice());
        }
        if (source.getPricesetInsideprice()!=null) {
            target.setPricesetInsideprice(source.getPricesetInsideprice());
        }
        // Only DataPic is copied here. A DataPicpath set earlier stays even if the picture value
        // changes.
        if (source.getDataPic()!=null) {
            target.setDataPic(source.getDataPic());
        }
        if (source.getDataOpbillstate()!=null) {
            target.setDataOpbillstate(source.getDataOpbillstate());
        }
        // Ginfo, Appmanage and tenant codes close this mapping and are copied unchanged when
        // present.
        if (source.getGinfoCode()!=null) {
            target.setGinfoCode(source.getGinfoCode());
        }
        if (source.getAppmanageIcode()!=null) {
            target.setAppmanageIcode(source.getAppmanageIcode());
        }
        if (source.getTenantCode()!=null) {
            target.setTenantCode(source.getTenantCode());
        }
    }

}
