/*
 * Copies contract-goods data in both directions between the model type OcContractGoods and the
 * domain type OcContractGoodsDomain, as a partial merge into an object the caller already holds.
 * Each method walks a long, fixed list of getter/setter pairs. It writes a property to the target
 * only when the source returns a non-null value, so the target keeps whatever the source leaves
 * empty. A null source makes either method a no-op. The flash-sale flag is the one property
 * written without a null check. The class holds no fields, so a single Spring-managed instance
 * serves all callers.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so callers can have it injected through the ContractGoodsCopier
 * interface. Because it keeps no state of its own, concurrent calls can affect each other only
 * through the target and source objects they pass in.
 */
@Component
public class ContractGoodsCopierImpl implements ContractGoodsCopier {
    /**
     * Merges a domain object into a model object in place and returns nothing, so the caller must
     * go on using the same target instance it passed. For each property, a non-null domain value
     * replaces the target's value and a null one leaves it as it was. Example: with a target
     * goodsName of A and goodsCode of C1, a source with a null goodsName and goodsCode C2 leaves
     * goodsName A and sets goodsCode C2. A null target with a non-null source throws a
     * NullPointerException at the first setter reached, at the latest at the unconditional flag
     * setter.
     */
    @Override
    public void updateTargetEntity(OcContractGoods target, OcContractGoodsDomain source) {
        // A null source means there is nothing to merge, so the target is left untouched,
        // including its flash-sale flag. This check must stay first because every later line
        // dereferences source.
        if (source == null) {
            return;
        }
    // Every guarded copy follows one rule: null in the source means the property is not supplied,
    // never that it should be cleared. This method therefore cannot reset a target property to
    // null; that has to be done on the target directly. A non-null value is copied whatever it
    // holds, so a zero still overwrites.
    if (source.getContractGoodsArefweight() != null) {
    target.setContractGoodsArefweight(source.getContractGoodsArefweight());
    }
    if (source.getContractGoodsArefnum() != null) {
    target.setContractGoodsArefnum(source.getContractGoodsArefnum());
    }
    // The numbered variants such as GoodsNum1, GoodsCamount1 and PartsnameNumunit1 are properties
    // in their own right with their own guards. Setting GoodsNum1 here does not touch GoodsNum,
    // which is copied separately further down.
    if (source.getGoodsNum1() != null) {
    target.setGoodsNum1(source.getGoodsNum1());
    }
    if (source.getGoodsCamount1() != null) {
    target.setGoodsCamount1(source.getGoodsCamount1());
    }
    if (source.getPartsnameNumunit1() != null) {
    target.setPartsnameNumunit1(source.getPartsnameNumunit1());
    }
    if (source.getContractGoodsSendnum1() != null) {
    target.setContractGoodsSendnum1(source.getContractGoodsSendnum1());
    }
    if (source.getContractGoodsRefnum1() != null) {
    target.setContractGoodsRefnum1(source.getContractGoodsRefnum1());
    }
    if (source.getContractGoodsOknum1() != null) {
    target.setContractGoodsOknum1(source.getContractGoodsOknum1());
    }
    if (source.getContractGoodsOknum() != null) {
    target.setContractGoodsOknum(source.getContractGoodsOknum());
    }
    if (source.getContractGoodsOkweight() != null) {
    target.setContractGoodsOkweight(source.getContractGoodsOkweight());
    }
    // PricesetCurrency and PricesetCurrency1 are merged independently. A source that supplies only
    // one of them leaves the other at the target's old value, so the two can end up as a mix of
    // old and new.
    if (source.getPricesetCurrency() != null) {
    target.setPricesetCurrency(source.getPricesetCurrency());
    }
    if (source.getPricesetCurrency1() != null) {
    target.setPricesetCurrency1(source.getPricesetCurrency1());
    }
    if (source.getBrandCode() != null) {
    target.setBrandCode(source.getBrandCode());
    }
    if (source.getBrandName() != null) {
    target.setBrandName(source.getBrandName());
    }
    if (source.getMemberMcode() != null) {
    target.setMemberMcode(source.getMemberMcode());
    }
    if (source.getMemberMname() != null) {
    target.setMemberMname(source.getMemberMname());
    }
    if (source.getGoodsDay() != null) {
    target.setGoodsDay(source.getGoodsDay());
    }
    if (source.getGoodsDayinfo() != null) {
    target.setGoodsDayinfo(source.getGoodsDayinfo());
    }
    if (source.getGoodsClass() != null) {
    target.setGoodsClass(source.getGoodsClass());
    }
    // The identifier is merged like any other property. A non-null ContractGoodsId in the source
    // replaces the target's id, so a domain object carrying another record's id rewrites the
    // target's identity. A source with a null id keeps the target's id, which is what lets a
    // partly filled source update an existing target.
    if (source.getContractGoodsId() != null) {
    target.setContractGoodsId(source.getContractGoodsId());
    }
    // ContractGoodsCode and ContractBillcode are overwritten whenever they are present, with no
    // check that they agree with ContractGoodsId or with each other. Keeping these keys consistent
    // is left to the caller.
    if (source.getContractGoodsCode() != null) {
    target.setContractGoodsCode(source.getContractGoodsCode());
    }
    if (source.getContractBillcode() != null) {
    target.setContractBillcode(source.getContractBillcode());
    }
    if (source.getPackageCode() != null) {
    target.setPackageCode(source.getPackageCode());
    }
    if (source.getSkuCode() != null) {
    target.setSkuCode(source.getSkuCode());
    }
    if (source.getSkuBarcode() != null) {
    target.setSkuBarcode(source.getSkuBarcode());
    }
    if (source.getSkuName() != null) {
    target.setSkuName(source.getSkuName());
    }
    if (source.getGoodsOldcode() != null) {
    target.setGoodsOldcode(source.getGoodsOldcode());
    }
    if (source.getSkuOldcode() != null) {
    target.setSkuOldcode(source.getSkuOldcode());
    }
    if (source.getSpuCode() != null) {
    target.setSpuCode(source.getSpuCode());
    }
    // Code and name pairs such as MemberCode and MemberName are guarded separately. A source with
    // a new code but a null name leaves the old name beside the new code, so callers that change a
    // code should supply the matching name as well.
    if (source.getMemberCode() != null) {
    target.setMemberCode(source.getMemberCode());
    }
    if (source.getMemberName() != null) {
    target.setMemberName(source.getMemberName());
    }
    if (source.getMemberCcode() != null) {
    target.setMemberCcode(source.getMemberCcode());
    }
    if (source.getMemberCname() != null) {
    target.setMemberCname(source.getMemberCname());
    }
    if (source.getGoodsShowno() != null) {
    target.setGoodsShowno(source.getGoodsShowno());
    }
    if (source.getSkuShowno() != null) {
    target.setSkuShowno(source.getSkuShowno());
    }
    if (source.getGoodsNo() != null) {
    target.setGoodsNo(source.getGoodsNo());
    }
    if (source.getSkuNo() != null) {
    target.setSkuNo(source.getSkuNo());
    }
    if (source.getContractGoodsOldcode() != null) {
    target.setContractGoodsOldcode(source.getContractGoodsOldcode());
    }
    if (source.getContractGoodsType() != null) {
    target.setContractGoodsType(source.getContractGoodsType());
    }
    if (source.getContractGoodsGtype() != null) {
    target.setContractGoodsGtype(source.getContractGoodsGtype());
    }
    if (source.getSkuEocode() != null) {
    target.setSkuEocode(source.getSkuEocode());
    }
    if (source.getGoodsEocode() != null) {
    target.setGoodsEocode(source.getGoodsEocode());
    }
    if (source.getMemberBcode() != null) {
    target.setMemberBcode(source.getMemberBcode());
    }
    if (source.getMemberBname() != null) {
    target.setMemberBname(source.getMemberBname());
    }
    // MschannelCode/MschannelName and ChannelCode/ChannelName are two distinct pairs. Each of the
    // four properties is merged on its own, so supplying one pair never alters the other.
    if (source.getMschannelCode() != null) {
    target.setMschannelCode(source.getMschannelCode());
    }
    if (source.getMschannelName() != null) {
    target.setMschannelName(source.getMschannelName());
    }
    if (source.getChannelCode() != null) {
    target.setChannelCode(source.getChannelCode());
    }
    if (source.getChannelName() != null) {
    target.setChannelName(source.getChannelName());
    }
    if (source.getGoodsCode() != null) {
    target.setGoodsCode(source.getGoodsCode());
    }
    if (source.getGoodsName() != null) {
    target.setGoodsName(source.getGoodsName());
    }
    if (source.getGoodsShowname() != null) {
    target.setGoodsShowname(source.getGoodsShowname());
    }
    // GoodsCamount and GoodsCweight are plain copies. No amount or weight is recalculated here, so
    // any figure the target holds keeps its old value unless the source supplies a new one.
    if (source.getGoodsCamount() != null) {
    target.setGoodsCamount(source.getGoodsCamount());
    }
    if (source.getGoodsCweight() != null) {
    target.setGoodsCweight(source.getGoodsCweight());
    }
    if (source.getGoodsOrigin() != null) {
    target.setGoodsOrigin(source.getGoodsOrigin());
    }
    if (source.getGoodsPro() != null) {
    target.setGoodsPro(source.getGoodsPro());
    }
    if (source.getGoodsType() != null) {
    target.setGoodsType(source.getGoodsType());
    }
    if (source.getClasstreeCode() != null) {
    target.setClasstreeCode(source.getClasstreeCode());
    }
    if (source.getClasstreeShopcode() != null) {
    target.setClasstreeShopcode(source.getClasstreeShopcode());
    }
    if (source.getClasstreeName() != null) {
    target.setClasstreeName(source.getClasstreeName());
    }
    if (source.getClasstreeShopname() != null) {
    target.setClasstreeShopname(source.getClasstreeShopname());
    }
    // ContractGoodsBoxnum, ContractGoodsBoxprice and ContractGoodsBoxamt are merged independently,
    // and Boxamt is never computed from the other two. For example, if a source sets Boxnum to 4
    // and Boxprice to 2 but leaves Boxamt null, the target keeps its earlier Boxamt rather than 8.
    if (source.getContractGoodsBoxnum() != null) {
    target.setContractGoodsBoxnum(source.getContractGoodsBoxnum());
    }
    if (source.getContractGoodsBoxprice() != null) {
    target.setContractGoodsBoxprice(source.getContractGoodsBoxprice());
    }
    if (source.getContractGoodsBoxamt() != null) {
    target.setContractGoodsBoxamt(source.getContractGoodsBoxamt());
    }
    if (source.getPntreeCode() != null) {
    target.setPntreeCode(source.getPntreeCode());
    }
    if (source.getPntreeName() != null) {
    target.setPntreeName(source.getPntreeName());
    }
    if (source.getPartsnameName() != null) {
    target.setPartsnameName(source.getPartsnameName());
    }
    if (source.getProductareaName() != null) {
    target.setProductareaName(source.getProductareaName());
    }
    if (source.getGoodsMaterial() != null) {
    target.setGoodsMaterial(source.getGoodsMaterial());
    }
    // GoodsSpec through GoodsSpec5, and the GoodsProperty series below, each have their own guard.
    // A source can fill GoodsSpec2 alone and leave the other five spec slots exactly as they were.
    if (source.getGoodsSpec() != null) {
    target.setGoodsSpec(source.getGoodsSpec());
    }
    if (source.getGoodsSpec1() != null) {
    target.setGoodsSpec1(source.getGoodsSpec1());
    }
    if (source.getGoodsSpec2() != null) {
    target.setGoodsSpec2(source.getGoodsSpec2());
    }
    if (source.getGoodsSpec3() != null) {
    target.setGoodsSpec3(source.getGoodsSpec3());
    }
    if (source.getGoodsSpec4() != null) {
    target.setGoodsSpec4(source.getGoodsSpec4());
    }
    if (source.getGoodsSpec5() != null) {
    target.setGoodsSpec5(source.getGoodsSpec5());
    }
    if (source.getGoodsProperty() != null) {
    target.setGoodsProperty(source.getGoodsProperty());
    }
    if (source.getGoodsProperty1() != null) {
    target.setGoodsProperty1(source.getGoodsProperty1());
    }
    if (source.getGoodsProperty2() != null) {
    target.setGoodsProperty2(source.getGoodsProperty2());
    }
    if (source.getGoodsProperty3() != null) {
    target.setGoodsProperty3(source.getGoodsProperty3());
    }
    if (source.getGoodsProperty4() != null) {
    target.setGoodsProperty4(source.getGoodsProperty4());
    }
    if (source.getGoodsProperty5() != null) {
    target.setGoodsProperty5(source.getGoodsProperty5());
    }
    // The num/weight pairs from GoodsMinnum down to GoodsOrdweight are copied property by
    // property, and pairing is not enforced. Updating a count without its weight leaves the
    // target's previous weight in place beside the new count.
    if (source.getGoodsMinnum() != null) {
    target.setGoodsMinnum(source.getGoodsMinnum());
    }
    if (source.getGoodsOneweight() != null) {
    target.setGoodsOneweight(source.getGoodsOneweight());
    }
    if (source.getGoodsWeight() != null) {
    target.setGoodsWeight(source.getGoodsWeight());
    }
    if (source.getGoodsNum() != null) {
    target.setGoodsNum(source.getGoodsNum());
    }
    if (source.getGoodsSupplynum() != null) {
    target.setGoodsSupplynum(source.getGoodsSupplynum());
    }
    if (source.getGoodsSupplyweight() != null) {
    target.setGoodsSupplyweight(source.getGoodsSupplyweight());
    }
    if (source.getGoodsAhnum() != null) {
    target.setGoodsAhnum(source.getGoodsAhnum());
    }
    if (source.getGoodsAhweight() != null) {
    target.setGoodsAhweight(source.getGoodsAhweight());
    }
    if (source.getGoodsHangnum() != null) {
    target.setGoodsHangnum(source.getGoodsHangnum());
    }
    if (source.getGoodsHangweight() != null) {
    target.setGoodsHangweight(source.getGoodsHangweight());
    }
    if (source.getGoodsTopnum() != null) {
    target.setGoodsTopnum(source.getGoodsTopnum());
    }
    if (source.getGoodsTopweight() != null) {
    target.setGoodsTopweight(source.getGoodsTopweight());
    }
    if (source.getGoodsOrdnum() != null) {
    target.setGoodsOrdnum(source.getGoodsOrdnum());
    }
    if (source.getGoodsOrdweight() != null) {
    target.setGoodsOrdweight(source.getGoodsOrdweight());
    }
    // PartsnameNumunit and PartsnameWeightunit are merged separately from PartsnameNumunit1, which
    // is handled near the top. The quantities above are stored as given, with no unit conversion.
    if (source.getPartsnameNumunit() != null) {
    target.setPartsnameNumunit(source.getPartsnameNumunit());
    }
    if (source.getPartsnameWeightunit() != null) {
    target.setPartsnameWeightunit(source.getPartsnameWeightunit());
    }
    // Price and money properties are copied as they are, with no rounding, conversion or total
    // check. The target's ContractGoodsMoney is not derived here from ContractGoodsPrice or from
    // any quantity.
    if (source.getContractGoodsPrice() != null) {
    target.setContractGoodsPrice(source.getContractGoodsPrice());
    }
    if (source.getContractGoodsMoney() != null) {
    target.setContractGoodsMoney(source.getContractGoodsMoney());
    }
    if (source.getContractGoodsInmoney() != null) {
    target.setContractGoodsInmoney(source.getContractGoodsInmoney());
    }
    if (source.getContractGoodsPefinmoney() != null) {
    target.setContractGoodsPefinmoney(source.getContractGoodsPefinmoney());
    }
    if (source.getContractGoodsPefmoney() != null) {
    target.setContractGoodsPefmoney(source.getContractGoodsPefmoney());
    }
    if (source.getContractGoodsPefprice() != null) {
    target.setContractGoodsPefprice(source.getContractGoodsPefprice());
    }
    // Each Priceset property is independent of the others. Supplying only PricesetNprice leaves
    // PricesetMakeprice, PricesetBaseprice and the rest of the series unchanged on the target.
    if (source.getPricesetNprice() != null) {
    target.setPricesetNprice(source.getPricesetNprice());
    }
    if (source.getPricesetMakeprice() != null) {
    target.setPricesetMakeprice(source.getPricesetMakeprice());
    }
    if (source.getPricesetBaseprice() != null) {
    target.setPricesetBaseprice(source.getPricesetBaseprice());
    }
    if (source.getPricesetAsprice() != null) {
    target.setPricesetAsprice(source.getPricesetAsprice());
    }
    if (source.getPricesetType() != null) {
    target.setPricesetType(source.getPricesetType());
    }
    if (source.getPricesetRefrice() != null) {
    target.setPricesetRefrice(source.getPricesetRefrice());
    }
    if (source.getPricesetPrefprice() != null) {
    target.setPricesetPrefprice(source.getPricesetPrefprice());
    }
    if (source.getPricesetInsideprice() != null) {
    target.setPricesetInsideprice(source.getPricesetInsideprice());
    }
    // ContractGoodsSendnum, Sendweight, Refweight and Refnum are merged here. They are handled
    // apart from ContractGoodsSendnum1, ContractGoodsRefnum1, ContractGoodsArefnum and
    // ContractGoodsArefweight, which are copied at the start of the method.
    if (source.getContractGoodsSendnum() != null) {
    target.setContractGoodsSendnum(source.getContractGoodsSendnum());
    }
    if (source.getContractGoodsSendweight() != null) {
    target.setContractGoodsSendweight(source.getContractGoodsSendweight());
    }
    if (source.getContractGoodsRefweight() != null) {
    target.setContractGoodsRefweight(source.getContractGoodsRefweight());
    }
    if (source.getContractGoodsRefnum() != null) {
    target.setContractGoodsRefnum(source.getContractGoodsRefnum());
    }
    if (source.getWarehouseName() != null) {
    target.setWarehouseName(source.getWarehouseName());
    }
    if (source.getAreaName() != null) {
    target.setAreaName(source.getAreaName());
    }
    if (source.getAreaCode() != null) {
    target.setAreaCode(source.getAreaCode());
    }
    if (source.getWarehouseCode() != null) {
    target.setWarehouseCode(source.getWarehouseCode());
    }
    if (source.getGoodsContract() != null) {
    target.setGoodsContract(source.getGoodsContract());
    }
    if (source.getDataPic() != null) {
    target.setDataPic(source.getDataPic());
    }
    if (source.getDataPicpath() != null) {
    target.setDataPicpath(source.getDataPicpath());
    }
    // Contact details are merged per property. A source carrying only MemberContactPhone updates
    // that property and keeps the target's MemberContact and MemberContactQq.
    if (source.getMemberContact() != null) {
    target.setMemberContact(source.getMemberContact());
    }
    if (source.getMemberContactPhone() != null) {
    target.setMemberContactPhone(source.getMemberContactPhone());
    }
    // DataOpbillstate, and DataState below, are copied without any transition check. Any non-null
    // state in the source replaces the target's state, and a null state leaves it as it was.
    if (source.getDataOpbillstate() != null) {
    target.setDataOpbillstate(source.getDataOpbillstate());
    }
    if (source.getMemberContactQq() != null) {
    target.setMemberContactQq(source.getMemberContactQq());
    }
    if (source.getMemo() != null) {
    target.setMemo(source.getMemo());
    }
    if (source.getDataState() != null) {
    target.setDataState(source.getDataState());
    }
    if (source.getGinfoCode() != null) {
    target.setGinfoCode(source.getGinfoCode());
    }
    if (source.getAppmanageIcode() != null) {
    target.setAppmanageIcode(source.getAppmanageIcode());
    }
    if (source.getContractGoodsAppraise() != null) {
    target.setContractGoodsAppraise(source.getContractGoodsAppraise());
    }
    if (source.getContractGoodsRemark() != null) {
    target.setContractGoodsRemark(source.getContractGoodsRemark());
    }
    // TenantCode follows the same rule as ordinary properties: a non-null source tenant replaces
    // the target's, and nothing here compares the two first.
    if (source.getTenantCode() != null) {
    target.setTenantCode(source.getTenantCode());
    }
    // RefundFlag is compared with null, so its getter returns a reference type. An absent flag
    // leaves the target's flag unchanged, unlike the flash-sale flag at the end of the method.
    if (source.getRefundFlag() != null) {
    target.setRefundFlag(source.getRefundFlag());
    }
    if (source.getGoodsRemark() != null) {
    target.setGoodsRemark(source.getGoodsRemark());
    }
    if (source.getPricesetAllprice() != null) {
    target.setPricesetAllprice(source.getPricesetAllprice());
    }
    if (source.getPricesetNprice1() != null) {
    target.setPricesetNprice1(source.getPricesetNprice1());
    }
    // ContractGoodsOprice, Oremoney, Orefnum and Orefweight are separate from ContractGoodsPrice,
    // Remoney, Refnum and Refweight. Each property is merged on its own, and none is filled in
    // from its counterpart.
    if (source.getContractGoodsOprice() != null) {
    target.setContractGoodsOprice(source.getContractGoodsOprice());
    }
    if (source.getContractGoodsOremoney() != null) {
    target.setContractGoodsOremoney(source.getContractGoodsOremoney());
    }
    if (source.getContractGoodsOrefnum() != null) {
    target.setContractGoodsOrefnum(source.getContractGoodsOrefnum());
    }
    if (source.getContractGoodsOrefweight() != null) {
    target.setContractGoodsOrefweight(source.getContractGoodsOrefweight());
    }
    if (source.getInventoryType() != null) {
    target.setInventoryType(source.getInventoryType());
    }
    if (source.getContractGoodsAremoney() != null) {
    target.setContractGoodsAremoney(source.getContractGoodsAremoney());
    }
    if (source.getContractGoodsRemoney() != null) {
    target.setContractGoodsRemoney(source.getContractGoodsRemoney());
    }
    if (source.getGoodsUnitstr() != null) {
    target.setGoodsUnitstr(source.getGoodsUnitstr());
    }
    if (source.getGoodsWeightstr() != null) {
    target.setGoodsWeightstr(source.getGoodsWeightstr());
    }
    if (source.getPriceTwoAmount() != null) {
    target.setPriceTwoAmount(source.getPriceTwoAmount());
    }
    if (source.getContractGoodsValueNum() != null) {
    target.setContractGoodsValueNum(source.getContractGoodsValueNum());
    }
    // ApplyRebmoney and PaasRebmoney are merged independently. Neither is computed from the other
    // or from the money properties above.
    if (source.getApplyRebmoney() != null) {
    target.setApplyRebmoney(source.getApplyRebmoney());
    }
    if (source.getPaasRebmoney() != null) {
    target.setPaasRebmoney(source.getPaasRebmoney());
    }
    if (source.getContractGoodsValue() != null) {
    target.setContractGoodsValue(source.getContractGoodsValue());
    }
    if (source.getContractGoodsValue1() != null) {
    target.setContractGoodsValue1(source.getContractGoodsValue1());
    }
    // The flash-sale flag is the only property written without a null check, so it always takes
    // the source's value: a source whose flag is false turns a true flag on the target to false.
    // This line runs for every non-null source. If the target is null, it is the point where a
    // NullPointerException is certain.
    target.setFlashSaleGoodsFlag(source.isFlashSaleGoodsFlag());
    }

    /**
     * Works in the reverse direction, merging a model object into a domain object by the same
     * non-null rule. A domain object pre-filled by the caller keeps any value the model leaves
     * null. For example, a domain memo of x merged from a model whose memo is null is still x
     * afterwards. The properties come in a different order than in updateTargetEntity, and a
     * property added to one direction needs its own guarded copy here too, or the round trip drops
     * it.
     */
    @Override
    public void updateTargetEntityDomain(OcContractGoodsDomain target, OcContractGoods source) {
        // As in the other direction, a null source leaves the domain target entirely untouched,
        // including the flash-sale flag.
        if (source == null) {
            return;
        }
        // This method starts with the numbered quantity properties. ContractGoodsArefweight and
        // ContractGoodsArefnum, which open updateTargetEntity, come much later here, so compare
        // the two methods by property name rather than by position.
        if (source.getGoodsNum1() != null) {
        target.setGoodsNum1(source.getGoodsNum1());
        }
        if (source.getGoodsCamount1() != null) {
        target.setGoodsCamount1(source.getGoodsCamount1());
        }
        if (source.getPartsnameNumunit1() != null) {
        target.setPartsnameNumunit1(source.getPartsnameNumunit1());
        }
        if (source.getContractGoodsSendnum1() != null) {
        target.setContractGoodsSendnum1(source.getContractGoodsSendnum1());
        }
        if (source.getContractGoodsRefnum1() != null) {
        target.setContractGoodsRefnum1(source.getContractGoodsRefnum1());
        }
        if (source.getContractGoodsOknum1() != null) {
        target.setContractGoodsOknum1(source.getContractGoodsOknum1());
        }
        if (source.getContractGoodsOknum() != null) {
        target.setContractGoodsOknum(source.getContractGoodsOknum());
        }
        if (source.getContractGoodsOkweight() != null) {
        target.setContractGoodsOkweight(source.getContractGoodsOkweight());
        }
        // BrandCode and BrandName are guarded separately. A model with a brand code but a null
        // brand name leaves the domain object's earlier name beside the new code.
        if (source.getBrandCode() != null) {
        target.setBrandCode(source.getBrandCode());
        }
        if (source.getBrandName() != null) {
        target.setBrandName(source.getBrandName());
        }
        if (source.getPricesetCurrency() != null) {
        target.setPricesetCurrency(source.getPricesetCurrency());
        }
        if (source.getPricesetCurrency1() != null) {
        target.setPricesetCurrency1(source.getPricesetCurrency1());
        }
        if (source.getGoodsClass() != null) {
        target.setGoodsClass(source.getGoodsClass());
        }
        if (source.getMemberMcode() != null) {
        target.setMemberMcode(source.getMemberMcode());
        }
        if (source.getMemberMname() != null) {
        target.setMemberMname(source.getMemberMname());
        }
        if (source.getGoodsDay() != null) {
        target.setGoodsDay(source.getGoodsDay());
        }
        if (source.getGoodsDayinfo() != null) {
        target.setGoodsDayinfo(source.getGoodsDayinfo());
        }
        // Memo and DataState are merged near the top here, whereas updateTargetEntity handles them
        // next to GinfoCode. The rule is the same in both places: only non-null model values
        // replace domain values.
        if (source.getMemo() != null) {
        target.setMemo(source.getMemo());
        }
        if (source.getDataState() != null) {
        target.setDataState(source.getDataState());
        }
        // A non-null ContractGoodsId on the model overwrites the domain object's id. Merging into
        // a domain object built for another record therefore replaces its identity, while a null
        // model id keeps the domain id.
        if (source.getContractGoodsId() != null) {
        target.setContractGoodsId(source.getContractGoodsId());
        }
        if (source.getContractGoodsCode() != null) {
        target.setContractGoodsCode(source.getContractGoodsCode());
        }
        if (source.getContractBillcode() != null) {
        target.setContractBillcode(source.getContractBillcode());
        }
        if (source.getPackageCode() != null) {
        target.setPackageCode(source.getPackageCode());
        }
        if (source.getSkuCode() != null) {
        target.setSkuCode(source.getSkuCode());
        }
        if (source.getSkuBarcode() != null) {
        target.setSkuBarcode(source.getSkuBarcode());
        }
        if (source.getSkuName() != null) {
        target.setSkuName(source.getSkuName());
        }
        if (source.getGoodsOldcode() != null) {
        target.setGoodsOldcode(source.getGoodsOldcode());
        }
        if (source.getSkuOldcode() != null) {
        target.setSkuOldcode(source.getSkuOldcode());
        }
        if (source.getSpuCode() != null) {
        target.setSpuCode(source.getSpuCode());
        }
        if (source.getMemberCode() != null) {
        target.setMemberCode(source.getMemberCode());
        }
        if (source.getMemberName() != null) {
        target.setMemberName(source.getMemberName());
        }
        if (source.getMemberCcode() != null) {
        target.setMemberCcode(source.getMemberCcode());
        }
        if (source.getMemberCname() != null) {
        target.setMemberCname(source.getMemberCname());
        }
        if (source.getGoodsShowno() != null) {
        target.setGoodsShowno(source.getGoodsShowno());
        }
        if (source.getSkuShowno() != null) {
        target.setSkuShowno(source.getSkuShowno());
        }
        if (source.getGoodsNo() != null) {
        target.setGoodsNo(source.getGoodsNo());
        }
        if (source.getSkuNo() != null) {
        target.setSkuNo(source.getSkuNo());
        }
        if (source.getContractGoodsOldcode() != null) {
        target.setContractGoodsOldcode(source.getContractGoodsOldcode());
        }
        if (source.getContractGoodsType() != null) {
        target.setContractGoodsType(source.getContractGoodsType());
        }
        if (source.getContractGoodsGtype() != null) {
        target.setContractGoodsGtype(source.getContractGoodsGtype());
        }
        if (source.getSkuEocode() != null) {
        target.setSkuEocode(source.getSkuEocode());
        }
        if (source.getGoodsEocode() != null) {
        target.setGoodsEocode(source.getGoodsEocode());
        }
        if (source.getMemberBcode() != null) {
        target.setMemberBcode(source.getMemberBcode());
        }
        if (source.getMemberBname() != null) {
        target.setMemberBname(source.getMemberBname());
        }
        if (source.getMschannelCode() != null) {
        target.setMschannelCode(source.getMschannelCode());
        }
        if (source.getMschannelName() != null) {
        target.setMschannelName(source.getMschannelName());
        }
        if (source.getChannelCode() != null) {
        target.setChannelCode(source.getChannelCode());
        }
        if (source.getChannelName() != null) {
        target.setChannelName(source.getChannelName());
        }
        // GoodsCode, GoodsName and GoodsShowname are copied one by one. A model with a GoodsName
        // but a null GoodsShowname gives a domain object with the new name and its earlier show
        // name.
        if (source.getGoodsCode() != null) {
        target.setGoodsCode(source.getGoodsCode());
        }
        if (source.getGoodsName() != null) {
        target.setGoodsName(source.getGoodsName());
        }
        if (source.getGoodsShowname() != null) {
        target.setGoodsShowname(source.getGoodsShowname());
        }
        if (source.getGoodsCamount() != null) {
        target.setGoodsCamount(source.getGoodsCamount());
        }
        if (source.getGoodsCweight() != null) {
        target.setGoodsCweight(source.getGoodsCweight());
        }
        if (source.getGoodsOrigin() != null) {
        target.setGoodsOrigin(source.getGoodsOrigin());
        }
        if (source.getGoodsPro() != null) {
        target.setGoodsPro(source.getGoodsPro());
        }
        if (source.getGoodsType() != null) {
        target.setGoodsType(source.getGoodsType());
        }
        if (source.getClasstreeCode() != null) {
        target.setClasstreeCode(source.getClasstreeCode());
        }
        if (source.getClasstreeShopcode() != null) {
        target.setClasstreeShopcode(source.getClasstreeShopcode());
        }
        if (source.getClasstreeName() != null) {
        target.setClasstreeName(source.getClasstreeName());
        }
        if (source.getClasstreeShopname() != null) {
        target.setClasstreeShopname(source.getClasstreeShopname());
        }
        // Box figures come across unchanged. A model with Boxnum 4 and Boxprice 2 but a null
        // Boxamt leaves the domain's earlier Boxamt in place, not 8, because nothing here
        // multiplies.
        if (source.getContractGoodsBoxnum() != null) {
        target.setContractGoodsBoxnum(source.getContractGoodsBoxnum());
        }
        if (source.getContractGoodsBoxprice() != null) {
        target.setContractGoodsBoxprice(source.getContractGoodsBoxprice());
        }
        if (source.getContractGoodsBoxamt() != null) {
        target.setContractGoodsBoxamt(source.getContractGoodsBoxamt());
        }
        if (source.getPntreeCode() != null) {
        target.setPntreeCode(source.getPntreeCode());
        }
        if (source.getPntreeName() != null) {
        target.setPntreeName(source.getPntreeName());
        }
        if (source.getPartsnameName() != null) {
        target.setPartsnameName(source.getPartsnameName());
        }
        if (source.getProductareaName() != null) {
        target.setProductareaName(source.getProductareaName());
        }
        if (source.getGoodsMaterial() != null) {
        target.setGoodsMaterial(source.getGoodsMaterial());
        }
        if (source.getGoodsSpec() != null) {
        target.setGoodsSpec(source.getGoodsSpec());
        }
        if (source.getGoodsSpec1() != null) {
        target.setGoodsSpec1(source.getGoodsSpec1());
        }
        if (source.getGoodsSpec2() != null) {
        target.setGoodsSpec2(source.getGoodsSpec2());
        }
        if (source.getGoodsSpec3() != null) {
        target.setGoodsSpec3(source.getGoodsSpec3());
        }
        if (source.getGoodsSpec4() != null) {
        target.setGoodsSpec4(source.getGoodsSpec4());
        }
        if (source.getGoodsSpec5() != null) {
        target.setGoodsSpec5(source.getGoodsSpec5());
        }
        if (source.getGoodsProperty() != null) {
        target.setGoodsProperty(source.getGoodsProperty());
        }
        if (source.getGoodsProperty1() != null) {
        target.setGoodsProperty1(source.getGoodsProperty1());
        }
        if (source.getGoodsProperty2() != null) {
        target.setGoodsProperty2(source.getGoodsProperty2());
        }
        if (source.getGoodsProperty3() != null) {
        target.setGoodsProperty3(source.getGoodsProperty3());
        }
        if (source.getGoodsProperty4() != null) {
        target.setGoodsProperty4(source.getGoodsProperty4());
        }
        if (source.getGoodsProperty5() != null) {
        target.setGoodsProperty5(source.getGoodsProperty5());
        }
        // Quantities and weights are taken exactly as stored on the model, with no unit
        // conversion, even though PartsnameNumunit and PartsnameWeightunit arrive separately
        // further down.
        if (source.getGoodsMinnum() != null) {
        target.setGoodsMinnum(source.getGoodsMinnum());
        }
        if (source.getGoodsOneweight() != null) {
        target.setGoodsOneweight(source.getGoodsOneweight());
        }
        if (source.getGoodsWeight() != null) {
        target.setGoodsWeight(source.getGoodsWeight());
        }
        if (source.getGoodsNum() != null) {
        target.setGoodsNum(source.getGoodsNum());
        }
        if (source.getGoodsSupplynum() != null) {
        target.setGoodsSupplynum(source.getGoodsSupplynum());
        }
        if (source.getGoodsSupplyweight() != null) {
        target.setGoodsSupplyweight(source.getGoodsSupplyweight());
        }
        if (source.getGoodsAhnum() != null) {
        target.setGoodsAhnum(source.getGoodsAhnum());
        }
        if (source.getGoodsAhweight() != null) {
        target.setGoodsAhweight(source.getGoodsAhweight());
        }
        if (source.getGoodsHangnum() != null) {
        target.setGoodsHangnum(source.getGoodsHangnum());
        }
        if (source.getGoodsHangweight() != null) {
        target.setGoodsHangweight(source.getGoodsHangweight());
        }
        if (source.getGoodsTopnum() != null) {
        target.setGoodsTopnum(source.getGoodsTopnum());
        }
        if (source.getGoodsTopweight() != null) {
        target.setGoodsTopweight(source.getGoodsTopweight());
        }
        if (source.getGoodsOrdnum() != null) {
        target.setGoodsOrdnum(source.getGoodsOrdnum());
        }
        if (source.getGoodsOrdweight() != null) {
        target.setGoodsOrdweight(source.getGoodsOrdweight());
        }
        if (source.getPartsnameNumunit() != null) {
        target.setPartsnameNumunit(source.getPartsnameNumunit());
        }
        if (source.getPartsnameWeightunit() != null) {
        target.setPartsnameWeightunit(source.getPartsnameWeightunit());
        }
        // Prices and money totals are taken from the model as they are, and nothing recomputes
        // them during the merge. A caller that needs totals consistent with new quantities has to
        // compute them after this call.
        if (source.getContractGoodsPrice() != null) {
        target.setContractGoodsPrice(source.getContractGoodsPrice());
        }
        if (source.getContractGoodsMoney() != null) {
        target.setContractGoodsMoney(source.getContractGoodsMoney());
        }
        if (source.getContractGoodsInmoney() != null) {
        target.setContractGoodsInmoney(source.getContractGoodsInmoney());
        }
        if (source.getContractGoodsPefinmoney() != null) {
        target.setContractGoodsPefinmoney(source.getContractGoodsPefinmoney());
        }
        if (source.getContractGoodsPefmoney() != null) {
        target.setContractGoodsPefmoney(source.getContractGoodsPefmoney());
        }
        if (source.getContractGoodsPefprice() != null) {
        target.setContractGoodsPefprice(source.getContractGoodsPefprice());
        }
        // As in the other direction, each Priceset property stands alone. A model supplying only
        // PricesetType changes just that property on the domain object.
        if (source.getPricesetNprice() != null) {
        target.setPricesetNprice(source.getPricesetNprice());
        }
        if (source.getPricesetMakeprice() != null) {
        target.setPricesetMakeprice(source.getPricesetMakeprice());
        }
        if (source.getPricesetBaseprice() != null) {
        target.setPricesetBaseprice(source.getPricesetBaseprice());
        }
        if (source.getPricesetAsprice() != null) {
        target.setPricesetAsprice(source.getPricesetAsprice());
        }
        if (source.getPricesetType() != null) {
        target.setPricesetType(source.getPricesetType());
        }
        if (source.getPricesetRefrice() != null) {
        target.setPricesetRefrice(source.getPricesetRefrice());
        }
        if (source.getPricesetPrefprice() != null) {
        target.setPricesetPrefprice(source.getPricesetPrefprice());
        }
        if (source.getPricesetInsideprice() != null) {
        target.setPricesetInsideprice(source.getPricesetInsideprice());
        }
        if (source.getContractGoodsSendnum() != null) {
        target.setContractGoodsSendnum(source.getContractGoodsSendnum());
        }
        if (source.getContractGoodsSendweight() != null) {
        target.setContractGoodsSendweight(source.getContractGoodsSendweight());
        }
        if (source.getContractGoodsRefweight() != null) {
        target.setContractGoodsRefweight(source.getContractGoodsRefweight());
        }
        if (source.getContractGoodsRefnum() != null) {
        target.setContractGoodsRefnum(source.getContractGoodsRefnum());
        }
        if (source.getWarehouseName() != null) {
        target.setWarehouseName(source.getWarehouseName());
        }
        if (source.getAreaName() != null) {
        target.setAreaName(source.getAreaName());
        }
        if (source.getAreaCode() != null) {
        target.setAreaCode(source.getAreaCode());
        }
        if (source.getWarehouseCode() != null) {
        target.setWarehouseCode(source.getWarehouseCode());
        }
        if (source.getGoodsContract() != null) {
        target.setGoodsContract(source.getGoodsContract());
        }
        if (source.getDataPic() != null) {
        target.setDataPic(source.getDataPic());
        }
        if (source.getDataPicpath() != null) {
        target.setDataPicpath(source.getDataPicpath());
        }
        if (source.getMemberContact() != null) {
        target.setMemberContact(source.getMemberContact());
        }
        if (source.getMemberContactPhone() != null) {
        target.setMemberContactPhone(source.getMemberContactPhone());
        }
        // DataOpbillstate passes from model to domain with no state check. A null model state
        // leaves the domain's state as it was.
        if (source.getDataOpbillstate() != null) {
        target.setDataOpbillstate(source.getDataOpbillstate());
        }
        if (source.getMemberContactQq() != null) {
        target.setMemberContactQq(source.getMemberContactQq());
        }
        if (source.getGinfoCode() != null) {
        target.setGinfoCode(source.getGinfoCode());
        }
        if (source.getAppmanageIcode() != null) {
        target.setAppmanageIcode(source.getAppmanageIcode());
        }
        if (source.getContractGoodsAppraise() != null) {
        target.setContractGoodsAppraise(source.getContractGoodsAppraise());
        }
        if (source.getContractGoodsRemark() != null) {
        target.setContractGoodsRemark(source.getContractGoodsRemark());
        }
        // TenantCode moves from model to domain under the same rule. A domain object that already
        // holds a tenant keeps it when the model's TenantCode is null.
        if (source.getTenantCode() != null) {
        target.setTenantCode(source.getTenantCode());
        }
        // RefundFlag is guarded here just as in updateTargetEntity. Only a present flag replaces
        // the domain object's flag.
        if (source.getRefundFlag() != null) {
        target.setRefundFlag(source.getRefundFlag());
        }
        if (source.getGoodsRemark() != null) {
        target.setGoodsRemark(source.getGoodsRemark());
        }
        // ContractGoodsArefweight and ContractGoodsArefnum come here, after the Sendnum and Refnum
        // properties, while updateTargetEntity copies them first.
        if (source.getContractGoodsArefweight() != null) {
        target.setContractGoodsArefweight(source.getContractGoodsArefweight());
        }
        if (source.getContractGoodsArefnum() != null) {
        target.setContractGoodsArefnum(source.getContractGoodsArefnum());
        }
        if (source.getPricesetAllprice() != null) {
        target.setPricesetAllprice(source.getPricesetAllprice());
        }
        if (source.getPricesetNprice1() != null) {
        target.setPricesetNprice1(source.getPricesetNprice1());
        }
        // The O-named price, money, count and weight properties are merged independently of their
        // counterparts without the O, just as in the other direction.
        if (source.getContractGoodsOprice() != null) {
        target.setContractGoodsOprice(source.getContractGoodsOprice());
        }
        if (source.getContractGoodsOremoney() != null) {
        target.setContractGoodsOremoney(source.getContractGoodsOremoney());
        }
        if (source.getContractGoodsOrefnum() != null) {
        target.setContractGoodsOrefnum(source.getContractGoodsOrefnum());
        }
        if (source.getContractGoodsOrefweight() != null) {
        target.setContractGoodsOrefweight(source.getContractGoodsOrefweight());
        }
        if (source.getContractGoodsAremoney() != null) {
        target.setContractGoodsAremoney(source.getContractGoodsAremoney());
        }
        if (source.getContractGoodsRemoney() != null) {
        target.setContractGoodsRemoney(source.getContractGoodsRemoney());
        }
        if (source.getGoodsUnitstr() != null) {
        target.setGoodsUnitstr(source.getGoodsUnitstr());
        }
        if (source.getGoodsWeightstr() != null) {
        target.setGoodsWeightstr(source.getGoodsWeightstr());
        }
        if (source.getContractGoodsValue() != null) {
        target.setContractGoodsValue(source.getContractGoodsValue());
        }
        if (source.getContractGoodsValue1() != null) {
        target.setContractGoodsValue1(source.getContractGoodsValue1());
        }
        if (source.getInventoryType() != null) {
        target.setInventoryType(source.getInventoryType());
        }
        if (source.getPriceTwoAmount() != null) {
        target.setPriceTwoAmount(source.getPriceTwoAmount());
        }
        if (source.getContractGoodsValueNum() != null) {
        target.setContractGoodsValueNum(source.getContractGoodsValueNum());
        }
        // ApplyRebmoney and PaasRebmoney are copied separately, with no total or check tying them
        // to each other or to the money properties above.
        if (source.getApplyRebmoney() != null) {
        target.setApplyRebmoney(source.getApplyRebmoney());
        }
        if (source.getPaasRebmoney() != null) {
        target.setPaasRebmoney(source.getPaasRebmoney());
        }
        // This call is unguarded like its counterpart in updateTargetEntity, so the model's
        // flash-sale flag always replaces the domain's. A model flag of false clears a domain flag
        // of true.
        target.setFlashSaleGoodsFlag(source.isFlashSaleGoodsFlag());
    }
}
