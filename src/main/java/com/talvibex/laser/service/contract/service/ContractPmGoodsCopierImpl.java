/*
 * Merges one contract goods record between its domain form and its model form, in either
 * direction. It copies each property that holds a non-null value in the source onto an existing
 * target object, and leaves every other target property as it was. The two methods list the same
 * properties in the same order and differ only in which type is read and which is written. Nothing
 * is created or returned: the caller owns both objects and sees the result in the target it passed
 * in. The class keeps no state between calls, so call order matters only in that a later call
 * overwrites what an earlier one wrote.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractPmGoodsDomain;
import com.talvibex.laser.service.contract.model.OcContractPmGoods;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean. The class has no fields, so one instance can serve every caller
 * without carrying anything from one call to the next.
 */
@Component
public class ContractPmGoodsCopierImpl implements ContractPmGoodsCopier {

    /**
     * Overwrites updParamSend in place from ocContractPmGoods. The target is never null-checked,
     * so a null target throws NullPointerException at the first non-null source property. If every
     * source property is null, no setter runs and a null target passes without error.
     */
    @Override
    public void updateTargetEntity(OcContractPmGoods updParamSend, OcContractPmGoodsDomain ocContractPmGoods) {
        // A null source means there is nothing to change: the method returns before reading
        // anything, and the target keeps all its values.
        if (ocContractPmGoods == null) {
            return;
        }

        // Every block below applies one rule: a non-null source value replaces the target's value,
        // and a null one is skipped. Example: if the target's allprice is 100, a null source
        // allprice leaves it at 100, while a source allprice of 80 makes it 80. Because null means
        // skip, this method can never clear a target property back to null.
        if ( ocContractPmGoods.getPricesetAllprice() != null ) {
            updParamSend.setPricesetAllprice( ocContractPmGoods.getPricesetAllprice() );
        }
        // Nprice1 is a separate property from Nprice, which is copied further down. Each has its
        // own null test, so a source that sets only one of them changes only that one in the
        // target.
        if ( ocContractPmGoods.getPricesetNprice1() != null ) {
            updParamSend.setPricesetNprice1( ocContractPmGoods.getPricesetNprice1() );
        }
        if ( ocContractPmGoods.getContractGoodsOprice() != null ) {
            updParamSend.setContractGoodsOprice( ocContractPmGoods.getContractGoodsOprice() );
        }
        // Only null is skipped. A zero amount is a real value and replaces the target's amount, so
        // a target holding 50 with a source holding 0 ends at 0.
        if ( ocContractPmGoods.getContractGoodsOremoney() != null ) {
            updParamSend.setContractGoodsOremoney( ocContractPmGoods.getContractGoodsOremoney() );
        }
        if ( ocContractPmGoods.getContractGoodsOrefnum() != null ) {
            updParamSend.setContractGoodsOrefnum( ocContractPmGoods.getContractGoodsOrefnum() );
        }
        if ( ocContractPmGoods.getContractGoodsOrefweight() != null ) {
            updParamSend.setContractGoodsOrefweight( ocContractPmGoods.getContractGoodsOrefweight() );
        }
        // Text properties use the same test. An empty string is not null, so it replaces whatever
        // text the target held.
        if ( ocContractPmGoods.getGoodsUnitstr() != null ) {
            updParamSend.setGoodsUnitstr( ocContractPmGoods.getGoodsUnitstr() );
        }
        if ( ocContractPmGoods.getGoodsWeightstr() != null ) {
            updParamSend.setGoodsWeightstr( ocContractPmGoods.getGoodsWeightstr() );
        }
        // The record id is copied like any other property. A target with id 5 and a source with id
        // 9 ends with id 9. A caller that must keep the target's id has to leave the source id
        // null, or restore it afterwards.
        if ( ocContractPmGoods.getContractPmgoodsId() != null ) {
            updParamSend.setContractPmgoodsId( ocContractPmGoods.getContractPmgoodsId() );
        }
        if ( ocContractPmGoods.getContractPmgoodsBillcode() != null ) {
            updParamSend.setContractPmgoodsBillcode( ocContractPmGoods.getContractPmgoodsBillcode() );
        }
        if ( ocContractPmGoods.getContractBillcode() != null ) {
            updParamSend.setContractBillcode( ocContractPmGoods.getContractBillcode() );
        }
        // Code and name pairs are tested separately. A source with a member code but a null member
        // name updates the code and keeps the target's old name, so the two can end up coming from
        // different records.
        if ( ocContractPmGoods.getMemberCode() != null ) {
            updParamSend.setMemberCode( ocContractPmGoods.getMemberCode() );
        }
        if ( ocContractPmGoods.getMemberName() != null ) {
            updParamSend.setMemberName( ocContractPmGoods.getMemberName() );
        }
        if ( ocContractPmGoods.getMemberBcode() != null ) {
            updParamSend.setMemberBcode( ocContractPmGoods.getMemberBcode() );
        }
        if ( ocContractPmGoods.getMemberBname() != null ) {
            updParamSend.setMemberBname( ocContractPmGoods.getMemberBname() );
        }
        if ( ocContractPmGoods.getMemberCcode() != null ) {
            updParamSend.setMemberCcode( ocContractPmGoods.getMemberCcode() );
        }
        if ( ocContractPmGoods.getMemberCname() != null ) {
            updParamSend.setMemberCname( ocContractPmGoods.getMemberCname() );
        }
        // Each settlement property is tested and written on its own, and none is derived from
        // another here. Changing one settlement amount does not recompute any related amount in
        // the target.
        if ( ocContractPmGoods.getContractSettlType() != null ) {
            updParamSend.setContractSettlType( ocContractPmGoods.getContractSettlType() );
        }
        if ( ocContractPmGoods.getContractSettlBlance() != null ) {
            updParamSend.setContractSettlBlance( ocContractPmGoods.getContractSettlBlance() );
        }
        if ( ocContractPmGoods.getContractPmode() != null ) {
            updParamSend.setContractPmode( ocContractPmGoods.getContractPmode() );
        }
        if ( ocContractPmGoods.getContractSettlGmoney() != null ) {
            updParamSend.setContractSettlGmoney( ocContractPmGoods.getContractSettlGmoney() );
        }
        if ( ocContractPmGoods.getContractSettlPmoney() != null ) {
            updParamSend.setContractSettlPmoney( ocContractPmGoods.getContractSettlPmoney() );
        }
        if ( ocContractPmGoods.getContractPmgoodsPmoney() != null ) {
            updParamSend.setContractPmgoodsPmoney( ocContractPmGoods.getContractPmgoodsPmoney() );
        }
        if ( ocContractPmGoods.getContractPmgoodsRepmoney() != null ) {
            updParamSend.setContractPmgoodsRepmoney( ocContractPmGoods.getContractPmgoodsRepmoney() );
        }
        if ( ocContractPmGoods.getContractSettlOpno() != null ) {
            updParamSend.setContractSettlOpno( ocContractPmGoods.getContractSettlOpno() );
        }
        if ( ocContractPmGoods.getContractSettlOpemo() != null ) {
            updParamSend.setContractSettlOpemo( ocContractPmGoods.getContractSettlOpemo() );
        }
        // The app and tenant codes are overwritten whenever the source holds them. Nothing checks
        // them against the values the target already has.
        if ( ocContractPmGoods.getAppmanageIcode() != null ) {
            updParamSend.setAppmanageIcode( ocContractPmGoods.getAppmanageIcode() );
        }
        if ( ocContractPmGoods.getTenantCode() != null ) {
            updParamSend.setTenantCode( ocContractPmGoods.getTenantCode() );
        }
        if ( ocContractPmGoods.getContractGoodsCode() != null ) {
            updParamSend.setContractGoodsCode( ocContractPmGoods.getContractGoodsCode() );
        }
        if ( ocContractPmGoods.getPackageCode() != null ) {
            updParamSend.setPackageCode( ocContractPmGoods.getPackageCode() );
        }
        if ( ocContractPmGoods.getSkuCode() != null ) {
            updParamSend.setSkuCode( ocContractPmGoods.getSkuCode() );
        }
        if ( ocContractPmGoods.getSkuOldcode() != null ) {
            updParamSend.setSkuOldcode( ocContractPmGoods.getSkuOldcode() );
        }
        if ( ocContractPmGoods.getGoodsOldcode() != null ) {
            updParamSend.setGoodsOldcode( ocContractPmGoods.getGoodsOldcode() );
        }
        if ( ocContractPmGoods.getSpuCode() != null ) {
            updParamSend.setSpuCode( ocContractPmGoods.getSpuCode() );
        }
        if ( ocContractPmGoods.getSkuName() != null ) {
            updParamSend.setSkuName( ocContractPmGoods.getSkuName() );
        }
        if ( ocContractPmGoods.getMemberMcode() != null ) {
            updParamSend.setMemberMcode( ocContractPmGoods.getMemberMcode() );
        }
        if ( ocContractPmGoods.getMemberMname() != null ) {
            updParamSend.setMemberMname( ocContractPmGoods.getMemberMname() );
        }
        if ( ocContractPmGoods.getBrandCode() != null ) {
            updParamSend.setBrandCode( ocContractPmGoods.getBrandCode() );
        }
        if ( ocContractPmGoods.getGinfoCode() != null ) {
            updParamSend.setGinfoCode( ocContractPmGoods.getGinfoCode() );
        }
        // Sent and refunded quantities and weights are copied exactly as given, with no sum or
        // difference formed. A source with sendnum 10 and refnum 3 leaves the target with 10 and
        // 3.
        if ( ocContractPmGoods.getContractGoodsSendnum() != null ) {
            updParamSend.setContractGoodsSendnum( ocContractPmGoods.getContractGoodsSendnum() );
        }
        if ( ocContractPmGoods.getContractGoodsSendweight() != null ) {
            updParamSend.setContractGoodsSendweight( ocContractPmGoods.getContractGoodsSendweight() );
        }
        if ( ocContractPmGoods.getContractGoodsRefnum() != null ) {
            updParamSend.setContractGoodsRefnum( ocContractPmGoods.getContractGoodsRefnum() );
        }
        if ( ocContractPmGoods.getContractGoodsRefweight() != null ) {
            updParamSend.setContractGoodsRefweight( ocContractPmGoods.getContractGoodsRefweight() );
        }
        if ( ocContractPmGoods.getBrandName() != null ) {
            updParamSend.setBrandName( ocContractPmGoods.getBrandName() );
        }
        if ( ocContractPmGoods.getGoodsShowname() != null ) {
            updParamSend.setGoodsShowname( ocContractPmGoods.getGoodsShowname() );
        }
        // goodsCamount and goodsCweight are independent. A source carrying only a new weight
        // leaves the target's amount untouched.
        if ( ocContractPmGoods.getGoodsCamount() != null ) {
            updParamSend.setGoodsCamount( ocContractPmGoods.getGoodsCamount() );
        }
        if ( ocContractPmGoods.getGoodsCweight() != null ) {
            updParamSend.setGoodsCweight( ocContractPmGoods.getGoodsCweight() );
        }
        if ( ocContractPmGoods.getGoodsPro() != null ) {
            updParamSend.setGoodsPro( ocContractPmGoods.getGoodsPro() );
        }
        if ( ocContractPmGoods.getGoodsType() != null ) {
            updParamSend.setGoodsType( ocContractPmGoods.getGoodsType() );
        }
        if ( ocContractPmGoods.getClasstreeCode() != null ) {
            updParamSend.setClasstreeCode( ocContractPmGoods.getClasstreeCode() );
        }
        if ( ocContractPmGoods.getClasstreeShopcode() != null ) {
            updParamSend.setClasstreeShopcode( ocContractPmGoods.getClasstreeShopcode() );
        }
        if ( ocContractPmGoods.getSkuBarcode() != null ) {
            updParamSend.setSkuBarcode( ocContractPmGoods.getSkuBarcode() );
        }
        if ( ocContractPmGoods.getSkuNo() != null ) {
            updParamSend.setSkuNo( ocContractPmGoods.getSkuNo() );
        }
        if ( ocContractPmGoods.getGoodsNo() != null ) {
            updParamSend.setGoodsNo( ocContractPmGoods.getGoodsNo() );
        }
        // The picture properties each have their own null test, so dataPic can change while
        // dataPicpath keeps the target's old value.
        if ( ocContractPmGoods.getDataPic() != null ) {
            updParamSend.setDataPic( ocContractPmGoods.getDataPic() );
        }
        if ( ocContractPmGoods.getDataPicpath() != null ) {
            updParamSend.setDataPicpath( ocContractPmGoods.getDataPicpath() );
        }
        if ( ocContractPmGoods.getContractGoodsInmoney() != null ) {
            updParamSend.setContractGoodsInmoney( ocContractPmGoods.getContractGoodsInmoney() );
        }
        // Money and price are copied independently. A new price paired with a null money leaves
        // the target's old money next to the new price, and nothing here recomputes one from the
        // other.
        if ( ocContractPmGoods.getContractGoodsMoney() != null ) {
            updParamSend.setContractGoodsMoney( ocContractPmGoods.getContractGoodsMoney() );
        }
        if ( ocContractPmGoods.getContractGoodsPrice() != null ) {
            updParamSend.setContractGoodsPrice( ocContractPmGoods.getContractGoodsPrice() );
        }
        if ( ocContractPmGoods.getContractGoodsPefinmoney() != null ) {
            updParamSend.setContractGoodsPefinmoney( ocContractPmGoods.getContractGoodsPefinmoney() );
        }
        if ( ocContractPmGoods.getContractGoodsPefmoney() != null ) {
            updParamSend.setContractGoodsPefmoney( ocContractPmGoods.getContractGoodsPefmoney() );
        }
        if ( ocContractPmGoods.getContractGoodsPefprice() != null ) {
            updParamSend.setContractGoodsPefprice( ocContractPmGoods.getContractGoodsPefprice() );
        }
        // PricesetNprice, PricesetRefrice, PricesetNprice1 and PricesetAllprice are each copied
        // alone. For example, a source with only refrice set changes that value and none of the
        // other three.
        if ( ocContractPmGoods.getPricesetNprice() != null ) {
            updParamSend.setPricesetNprice( ocContractPmGoods.getPricesetNprice() );
        }
        if ( ocContractPmGoods.getPricesetRefrice() != null ) {
            updParamSend.setPricesetRefrice( ocContractPmGoods.getPricesetRefrice() );
        }
        if ( ocContractPmGoods.getContractGoodsOldcode() != null ) {
            updParamSend.setContractGoodsOldcode( ocContractPmGoods.getContractGoodsOldcode() );
        }
        if ( ocContractPmGoods.getContractGoodsType() != null ) {
            updParamSend.setContractGoodsType( ocContractPmGoods.getContractGoodsType() );
        }
        if ( ocContractPmGoods.getContractGoodsGtype() != null ) {
            updParamSend.setContractGoodsGtype( ocContractPmGoods.getContractGoodsGtype() );
        }
        if ( ocContractPmGoods.getGoodsClass() != null ) {
            updParamSend.setGoodsClass( ocContractPmGoods.getGoodsClass() );
        }
        if ( ocContractPmGoods.getChannelCode() != null ) {
            updParamSend.setChannelCode( ocContractPmGoods.getChannelCode() );
        }
        if ( ocContractPmGoods.getChannelName() != null ) {
            updParamSend.setChannelName( ocContractPmGoods.getChannelName() );
        }
        // Opno1 and Opno2 are distinct from ContractSettlOpno above. Each of the three is tested
        // and written by itself.
        if ( ocContractPmGoods.getContractSettlOpno1() != null ) {
            updParamSend.setContractSettlOpno1( ocContractPmGoods.getContractSettlOpno1() );
        }
        if ( ocContractPmGoods.getContractSettlOpno2() != null ) {
            updParamSend.setContractSettlOpno2( ocContractPmGoods.getContractSettlOpno2() );
        }
        // Properties ending in 1 are distinct from their unsuffixed counterparts, such as
        // goodsCamount versus goodsCamount1 or contractGoodsSendnum versus contractGoodsSendnum1.
        // Updating one never touches the other.
        if ( ocContractPmGoods.getGoodsNum1() != null ) {
            updParamSend.setGoodsNum1( ocContractPmGoods.getGoodsNum1() );
        }
        if ( ocContractPmGoods.getGoodsCamount1() != null ) {
            updParamSend.setGoodsCamount1( ocContractPmGoods.getGoodsCamount1() );
        }
        if ( ocContractPmGoods.getPartsnameNumunit1() != null ) {
            updParamSend.setPartsnameNumunit1( ocContractPmGoods.getPartsnameNumunit1() );
        }
        if ( ocContractPmGoods.getContractGoodsSendnum1() != null ) {
            updParamSend.setContractGoodsSendnum1( ocContractPmGoods.getContractGoodsSendnum1() );
        }
        // This is the last block. A property not listed in this method is never copied, whatever
        // its value, so a new property needs its own block both here and in the reverse method.
        if ( ocContractPmGoods.getContractGoodsRefnum1() != null ) {
            updParamSend.setContractGoodsRefnum1( ocContractPmGoods.getContractGoodsRefnum1() );
        }

    }

    /**
     * Mirrors updateTargetEntity with the source and target types swapped. The property list and
     * the null rule are the same, so a property added to one method must also be added to the
     * other, or the two directions will copy different sets.
     */
    @Override
    public void updateTargetEntityDomain(OcContractPmGoodsDomain updParamSend, OcContractPmGoods ocContractPmGoods) {
        // Same early exit as above: a null model leaves the domain target untouched. A null domain
        // target is not checked and fails at the first non-null source property.
        if (ocContractPmGoods == null) {
            return;
        }

        // Worked merge: if the domain holds allprice 100 and nprice1 7, and the model holds
        // allprice null and nprice1 9, the domain ends with allprice 100 and nprice1 9.
        if ( ocContractPmGoods.getPricesetAllprice() != null ) {
            updParamSend.setPricesetAllprice( ocContractPmGoods.getPricesetAllprice() );
        }
        if ( ocContractPmGoods.getPricesetNprice1() != null ) {
            updParamSend.setPricesetNprice1( ocContractPmGoods.getPricesetNprice1() );
        }
        if ( ocContractPmGoods.getContractGoodsOprice() != null ) {
            updParamSend.setContractGoodsOprice( ocContractPmGoods.getContractGoodsOprice() );
        }
        if ( ocContractPmGoods.getContractGoodsOremoney() != null ) {
            updParamSend.setContractGoodsOremoney( ocContractPmGoods.getContractGoodsOremoney() );
        }
        if ( ocContractPmGoods.getContractGoodsOrefnum() != null ) {
            updParamSend.setContractGoodsOrefnum( ocContractPmGoods.getContractGoodsOrefnum() );
        }
        if ( ocContractPmGoods.getContractGoodsOrefweight() != null ) {
            updParamSend.setContractGoodsOrefweight( ocContractPmGoods.getContractGoodsOrefweight() );
        }
        if ( ocContractPmGoods.getGoodsUnitstr() != null ) {
            updParamSend.setGoodsUnitstr( ocContractPmGoods.getGoodsUnitstr() );
        }
        if ( ocContractPmGoods.getGoodsWeightstr() != null ) {
            updParamSend.setGoodsWeightstr( ocContractPmGoods.getGoodsWeightstr() );
        }
        // The id flows this way too. A non-null model id replaces the domain object's id.
        if ( ocContractPmGoods.getContractPmgoodsId() != null ) {
            updParamSend.setContractPmgoodsId( ocContractPmGoods.getContractPmgoodsId() );
        }
        if ( ocContractPmGoods.getContractPmgoodsBillcode() != null ) {
            updParamSend.setContractPmgoodsBillcode( ocContractPmGoods.getContractPmgoodsBillcode() );
        }
        if ( ocContractPmGoods.getContractBillcode() != null ) {
            updParamSend.setContractBillcode( ocContractPmGoods.getContractBillcode() );
        }
        if ( ocContractPmGoods.getMemberCode() != null ) {
            updParamSend.setMemberCode( ocContractPmGoods.getMemberCode() );
        }
        if ( ocContractPmGoods.getMemberName() != null ) {
            updParamSend.setMemberName( ocContractPmGoods.getMemberName() );
        }
        if ( ocContractPmGoods.getMemberBcode() != null ) {
            updParamSend.setMemberBcode( ocContractPmGoods.getMemberBcode() );
        }
        if ( ocContractPmGoods.getMemberBname() != null ) {
            updParamSend.setMemberBname( ocContractPmGoods.getMemberBname() );
        }
        if ( ocContractPmGoods.getMemberCcode() != null ) {
            updParamSend.setMemberCcode( ocContractPmGoods.getMemberCcode() );
        }
        if ( ocContractPmGoods.getMemberCname() != null ) {
            updParamSend.setMemberCname( ocContractPmGoods.getMemberCname() );
        }
        if ( ocContractPmGoods.getContractSettlType() != null ) {
            updParamSend.setContractSettlType( ocContractPmGoods.getContractSettlType() );
        }
        if ( ocContractPmGoods.getContractSettlBlance() != null ) {
            updParamSend.setContractSettlBlance( ocContractPmGoods.getContractSettlBlance() );
        }
        if ( ocContractPmGoods.getContractPmode() != null ) {
            updParamSend.setContractPmode( ocContractPmGoods.getContractPmode() );
        }
        if ( ocContractPmGoods.getContractSettlGmoney() != null ) {
            updParamSend.setContractSettlGmoney( ocContractPmGoods.getContractSettlGmoney() );
        }
        if ( ocContractPmGoods.getContractSettlPmoney() != null ) {
            updParamSend.setContractSettlPmoney( ocContractPmGoods.getContractSettlPmoney() );
        }
        if ( ocContractPmGoods.getContractPmgoodsPmoney() != null ) {
            updParamSend.setContractPmgoodsPmoney( ocContractPmGoods.getContractPmgoodsPmoney() );
        }
        if ( ocContractPmGoods.getContractPmgoodsRepmoney() != null ) {
            updParamSend.setContractPmgoodsRepmoney( ocContractPmGoods.getContractPmgoodsRepmoney() );
        }
        if ( ocContractPmGoods.getContractSettlOpno() != null ) {
            updParamSend.setContractSettlOpno( ocContractPmGoods.getContractSettlOpno() );
        }
        if ( ocContractPmGoods.getContractSettlOpemo() != null ) {
            updParamSend.setContractSettlOpemo( ocContractPmGoods.getContractSettlOpemo() );
        }
        if ( ocContractPmGoods.getAppmanageIcode() != null ) {
            updParamSend.setAppmanageIcode( ocContractPmGoods.getAppmanageIcode() );
        }
        // A non-null model tenant code replaces the domain's tenant code, with no comparison
        // between the two.
        if ( ocContractPmGoods.getTenantCode() != null ) {
            updParamSend.setTenantCode( ocContractPmGoods.getTenantCode() );
        }
        if ( ocContractPmGoods.getContractGoodsCode() != null ) {
            updParamSend.setContractGoodsCode( ocContractPmGoods.getContractGoodsCode() );
        }
        if ( ocContractPmGoods.getPackageCode() != null ) {
            updParamSend.setPackageCode( ocContractPmGoods.getPackageCode() );
        }
        if ( ocContractPmGoods.getSkuCode() != null ) {
            updParamSend.setSkuCode( ocContractPmGoods.getSkuCode() );
        }
        if ( ocContractPmGoods.getSkuOldcode() != null ) {
            updParamSend.setSkuOldcode( ocContractPmGoods.getSkuOldcode() );
        }
        if ( ocContractPmGoods.getGoodsOldcode() != null ) {
            updParamSend.setGoodsOldcode( ocContractPmGoods.getGoodsOldcode() );
        }
        if ( ocContractPmGoods.getSpuCode() != null ) {
            updParamSend.setSpuCode( ocContractPmGoods.getSpuCode() );
        }
        if ( ocContractPmGoods.getSkuName() != null ) {
            updParamSend.setSkuName( ocContractPmGoods.getSkuName() );
        }
        if ( ocContractPmGoods.getMemberMcode() != null ) {
            updParamSend.setMemberMcode( ocContractPmGoods.getMemberMcode() );
        }
        if ( ocContractPmGoods.getMemberMname() != null ) {
            updParamSend.setMemberMname( ocContractPmGoods.getMemberMname() );
        }
        if ( ocContractPmGoods.getBrandCode() != null ) {
            updParamSend.setBrandCode( ocContractPmGoods.getBrandCode() );
        }
        if ( ocContractPmGoods.getGinfoCode() != null ) {
            updParamSend.setGinfoCode( ocContractPmGoods.getGinfoCode() );
        }
        if ( ocContractPmGoods.getContractGoodsSendnum() != null ) {
            updParamSend.setContractGoodsSendnum( ocContractPmGoods.getContractGoodsSendnum() );
        }
        if ( ocContractPmGoods.getContractGoodsSendweight() != null ) {
            updParamSend.setContractGoodsSendweight( ocContractPmGoods.getContractGoodsSendweight() );
        }
        if ( ocContractPmGoods.getContractGoodsRefnum() != null ) {
            updParamSend.setContractGoodsRefnum( ocContractPmGoods.getContractGoodsRefnum() );
        }
        if ( ocContractPmGoods.getContractGoodsRefweight() != null ) {
            updParamSend.setContractGoodsRefweight( ocContractPmGoods.getContractGoodsRefweight() );
        }
        if ( ocContractPmGoods.getBrandName() != null ) {
            updParamSend.setBrandName( ocContractPmGoods.getBrandName() );
        }
        if ( ocContractPmGoods.getGoodsShowname() != null ) {
            updParamSend.setGoodsShowname( ocContractPmGoods.getGoodsShowname() );
        }
        // goodsCamount here and goodsCamount1 further down are copied independently, just as in
        // the forward direction.
        if ( ocContractPmGoods.getGoodsCamount() != null ) {
            updParamSend.setGoodsCamount( ocContractPmGoods.getGoodsCamount() );
        }
        if ( ocContractPmGoods.getGoodsCweight() != null ) {
            updParamSend.setGoodsCweight( ocContractPmGoods.getGoodsCweight() );
        }
        if ( ocContractPmGoods.getGoodsPro() != null ) {
            updParamSend.setGoodsPro( ocContractPmGoods.getGoodsPro() );
        }
        if ( ocContractPmGoods.getGoodsType() != null ) {
            updParamSend.setGoodsType( ocContractPmGoods.getGoodsType() );
        }
        if ( ocContractPmGoods.getClasstreeCode() != null ) {
            updParamSend.setClasstreeCode( ocContractPmGoods.getClasstreeCode() );
        }
        if ( ocContractPmGoods.getClasstreeShopcode() != null ) {
            updParamSend.setClasstreeShopcode( ocContractPmGoods.getClasstreeShopcode() );
        }
        if ( ocContractPmGoods.getSkuBarcode() != null ) {
            updParamSend.setSkuBarcode( ocContractPmGoods.getSkuBarcode() );
        }
        if ( ocContractPmGoods.getSkuNo() != null ) {
            updParamSend.setSkuNo( ocContractPmGoods.getSkuNo() );
        }
        if ( ocContractPmGoods.getGoodsNo() != null ) {
            updParamSend.setGoodsNo( ocContractPmGoods.getGoodsNo() );
        }
        if ( ocContractPmGoods.getDataPic() != null ) {
            updParamSend.setDataPic( ocContractPmGoods.getDataPic() );
        }
        if ( ocContractPmGoods.getDataPicpath() != null ) {
            updParamSend.setDataPicpath( ocContractPmGoods.getDataPicpath() );
        }
        if ( ocContractPmGoods.getContractGoodsInmoney() != null ) {
            updParamSend.setContractGoodsInmoney( ocContractPmGoods.getContractGoodsInmoney() );
        }
        if ( ocContractPmGoods.getContractGoodsMoney() != null ) {
            updParamSend.setContractGoodsMoney( ocContractPmGoods.getContractGoodsMoney() );
        }
        if ( ocContractPmGoods.getContractGoodsPrice() != null ) {
            updParamSend.setContractGoodsPrice( ocContractPmGoods.getContractGoodsPrice() );
        }
        if ( ocContractPmGoods.getContractGoodsPefinmoney() != null ) {
            updParamSend.setContractGoodsPefinmoney( ocContractPmGoods.getContractGoodsPefinmoney() );
        }
        if ( ocContractPmGoods.getContractGoodsPefmoney() != null ) {
            updParamSend.setContractGoodsPefmoney( ocContractPmGoods.getContractGoodsPefmoney() );
        }
        if ( ocContractPmGoods.getContractGoodsPefprice() != null ) {
            updParamSend.setContractGoodsPefprice( ocContractPmGoods.getContractGoodsPefprice() );
        }
        // As above, each preset price has its own test, so the domain keeps any preset price the
        // model leaves null.
        if ( ocContractPmGoods.getPricesetNprice() != null ) {
            updParamSend.setPricesetNprice( ocContractPmGoods.getPricesetNprice() );
        }
        if ( ocContractPmGoods.getPricesetRefrice() != null ) {
            updParamSend.setPricesetRefrice( ocContractPmGoods.getPricesetRefrice() );
        }
        if ( ocContractPmGoods.getContractGoodsOldcode() != null ) {
            updParamSend.setContractGoodsOldcode( ocContractPmGoods.getContractGoodsOldcode() );
        }
        if ( ocContractPmGoods.getContractGoodsType() != null ) {
            updParamSend.setContractGoodsType( ocContractPmGoods.getContractGoodsType() );
        }
        if ( ocContractPmGoods.getContractGoodsGtype() != null ) {
            updParamSend.setContractGoodsGtype( ocContractPmGoods.getContractGoodsGtype() );
        }
        if ( ocContractPmGoods.getGoodsClass() != null ) {
            updParamSend.setGoodsClass( ocContractPmGoods.getGoodsClass() );
        }
        if ( ocContractPmGoods.getChannelCode() != null ) {
            updParamSend.setChannelCode( ocContractPmGoods.getChannelCode() );
        }
        if ( ocContractPmGoods.getChannelName() != null ) {
            updParamSend.setChannelName( ocContractPmGoods.getChannelName() );
        }
        if ( ocContractPmGoods.getContractSettlOpno1() != null ) {
            updParamSend.setContractSettlOpno1( ocContractPmGoods.getContractSettlOpno1() );
        }
        if ( ocContractPmGoods.getContractSettlOpno2() != null ) {
            updParamSend.setContractSettlOpno2( ocContractPmGoods.getContractSettlOpno2() );
        }
        if ( ocContractPmGoods.getGoodsNum1() != null ) {
            updParamSend.setGoodsNum1( ocContractPmGoods.getGoodsNum1() );
        }
        if ( ocContractPmGoods.getGoodsCamount1() != null ) {
            updParamSend.setGoodsCamount1( ocContractPmGoods.getGoodsCamount1() );
        }
        if ( ocContractPmGoods.getPartsnameNumunit1() != null ) {
            updParamSend.setPartsnameNumunit1( ocContractPmGoods.getPartsnameNumunit1() );
        }
        if ( ocContractPmGoods.getContractGoodsSendnum1() != null ) {
            updParamSend.setContractGoodsSendnum1( ocContractPmGoods.getContractGoodsSendnum1() );
        }
        // A model property missing from this list never reaches the domain object, even when it is
        // non-null.
        if ( ocContractPmGoods.getContractGoodsRefnum1() != null ) {
            updParamSend.setContractGoodsRefnum1( ocContractPmGoods.getContractGoodsRefnum1() );
        }

    }
}
