/*
 * Copies field values between the package entity OcPackage, its domain form OcPackageDomain, and
 * the contract and contract-goods types, using plain getter-to-setter transfers with no
 * computation. The five public update methods merge into an existing target object passed as their
 * first argument. They write a field only when the source value is non-null, so a null source
 * value means "keep what the target has", and a null source object makes the call do nothing. The
 * two package-level methods also rebuild the nested contract-goods list through the protected list
 * converters, which build one new element per source element and copy every field unconditionally.
 * The contract and contract-goods merges write overlapping fields onto the same package domain, so
 * the order in which a caller applies them decides which value ends up there.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcPackage;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean and declares no fields, so the shared instance carries nothing from
 * one call to the next. Every result is delivered by mutating the target argument, and none of the
 * update methods returns a value.
 */
@Component
public class PackageCopierImpl implements PackageCopier {

    /**
     * Merges a package domain into a package entity. Scalar fields are overwritten only where the
     * domain has a value. The contract-goods list is rebuilt from the domain's list as new
     * OcContractGoods objects. The target comes first and the source second, the same argument
     * order as updateTargetEntityDomain, which does the reverse direction.
     */
    @Override
    public void updateTargetEntity(OcPackage ocPackage, OcPackageDomain ocPackageDomain) {
        // A null source returns before the target is read, so the target may be anything in that
        // case. With a non-null source, the target is dereferenced at the goods-list step even
        // when every scalar field is null, so it must be non-null.
        if (ocPackageDomain == null) {
            return;
        }
        // Every guarded copy in this method follows the same rule: a null in the domain leaves the
        // entity's current value in place. As a result, this method can change a field but never
        // clear it back to null.
        if ( ocPackageDomain.getContractGoodsOprice() != null ) {
            ocPackage.setContractGoodsOprice( ocPackageDomain.getContractGoodsOprice() );
        }
        if ( ocPackageDomain.getContractGoodsOremoney() != null ) {
            ocPackage.setContractGoodsOremoney( ocPackageDomain.getContractGoodsOremoney() );
        }
        if ( ocPackageDomain.getContractGoodsOrefnum() != null ) {
            ocPackage.setContractGoodsOrefnum( ocPackageDomain.getContractGoodsOrefnum() );
        }
        if ( ocPackageDomain.getContractGoodsOrefweight() != null ) {
            ocPackage.setContractGoodsOrefweight( ocPackageDomain.getContractGoodsOrefweight() );
        }
        // The member fields are copied independently of one another. A domain that carries only a
        // code and a null name updates the entity's code and leaves its old name, so the pair can
        // end up mismatched on the entity.
        if ( ocPackageDomain.getMemberMcode() != null ) {
            ocPackage.setMemberMcode( ocPackageDomain.getMemberMcode() );
        }
        if ( ocPackageDomain.getMemberMname() != null ) {
            ocPackage.setMemberMname( ocPackageDomain.getMemberMname() );
        }
        if ( ocPackageDomain.getContractType() != null ) {
            ocPackage.setContractType( ocPackageDomain.getContractType() );
        }
        if ( ocPackageDomain.getContractTypepro() != null ) {
            ocPackage.setContractTypepro( ocPackageDomain.getContractTypepro() );
        }
        // The branch tests the target's list, not the source's. An existing entity list is kept as
        // the same object and refilled, so any other holder of that reference sees the new goods.
        // A missing list is replaced by the freshly built one.
        if ( ocPackage.getContractGoodsList() != null ) {
            // The converter returns null only when the domain list itself is null. Any non-null
            // list, including an empty one, yields a new ArrayList with one new OcContractGoods
            // per domain element, in the same order.
            List<OcContractGoods> list = ocContractGoodsDomainListToOcContractGoodsList( ocPackageDomain.getContractGoodsList() );
            // A null domain list leaves the entity's goods exactly as they were, matching the
            // keep-on-null rule of the scalar fields. An empty domain list is not null and passes
            // this check. For example, an entity with 3 goods and a domain list [] ends with 0
            // goods, while an entity with 3 goods and a null domain list still has 3.
            if ( list != null ) {
                // Clear followed by addAll replaces the old goods objects with new ones; nothing
                // from the old elements is merged into the new. This step needs the entity's list
                // to support clear and addAll, which an unmodifiable list does not.
                ocPackage.getContractGoodsList().clear();
                ocPackage.getContractGoodsList().addAll( list );
            }
        }
        else {
            // The same conversion as in the other branch. Here the converted list itself is
            // installed on the entity, so the entity ends up holding a new ArrayList rather than
            // the domain's list object.
            List<OcContractGoods> list = ocContractGoodsDomainListToOcContractGoodsList( ocPackageDomain.getContractGoodsList() );
            // When both the entity's list and the domain's list are null, the entity keeps a null
            // list. A caller that reads getContractGoodsList afterwards must handle null.
            if ( list != null ) {
                ocPackage.setContractGoodsList( list );
            }
        }
        // The remaining scalar fields use the same keep-on-null rule. None of these copies reads
        // back from the target, so their position after the goods list does not feed into one
        // another.
        if ( ocPackageDomain.getPackageId() != null ) {
            ocPackage.setPackageId( ocPackageDomain.getPackageId() );
        }
        if ( ocPackageDomain.getMemberCode() != null ) {
            ocPackage.setMemberCode( ocPackageDomain.getMemberCode() );
        }
        if ( ocPackageDomain.getMemberName() != null ) {
            ocPackage.setMemberName( ocPackageDomain.getMemberName() );
        }
        if ( ocPackageDomain.getMemberBcode() != null ) {
            ocPackage.setMemberBcode( ocPackageDomain.getMemberBcode() );
        }
        if ( ocPackageDomain.getMemberBname() != null ) {
            ocPackage.setMemberBname( ocPackageDomain.getMemberBname() );
        }
        if ( ocPackageDomain.getMemberCcode() != null ) {
            ocPackage.setMemberCcode( ocPackageDomain.getMemberCcode() );
        }
        if ( ocPackageDomain.getMemberCname() != null ) {
            ocPackage.setMemberCname( ocPackageDomain.getMemberCname() );
        }
        if ( ocPackageDomain.getContractPumode() != null ) {
            ocPackage.setContractPumode( ocPackageDomain.getContractPumode() );
        }
        if ( ocPackageDomain.getChannelCode() != null ) {
            ocPackage.setChannelCode( ocPackageDomain.getChannelCode() );
        }
        if ( ocPackageDomain.getChannelName() != null ) {
            ocPackage.setChannelName( ocPackageDomain.getChannelName() );
        }
        if ( ocPackageDomain.getGoodsReceiptPhone() != null ) {
            ocPackage.setGoodsReceiptPhone( ocPackageDomain.getGoodsReceiptPhone() );
        }
        if ( ocPackageDomain.getGoodsReceiptArrdess() != null ) {
            ocPackage.setGoodsReceiptArrdess( ocPackageDomain.getGoodsReceiptArrdess() );
        }
        if ( ocPackageDomain.getGoodsReceiptMem() != null ) {
            ocPackage.setGoodsReceiptMem( ocPackageDomain.getGoodsReceiptMem() );
        }
        // The bill code is merged like any other field. If the domain carries a different non-null
        // bill code, it replaces the entity's code without any comparison between the two.
        if ( ocPackageDomain.getContractBillcode() != null ) {
            ocPackage.setContractBillcode( ocPackageDomain.getContractBillcode() );
        }
        if ( ocPackageDomain.getPackageCode() != null ) {
            ocPackage.setPackageCode( ocPackageDomain.getPackageCode() );
        }
        if ( ocPackageDomain.getPackageName() != null ) {
            ocPackage.setPackageName( ocPackageDomain.getPackageName() );
        }
        if ( ocPackageDomain.getPackageBillno() != null ) {
            ocPackage.setPackageBillno( ocPackageDomain.getPackageBillno() );
        }
        if ( ocPackageDomain.getPackageMode() != null ) {
            ocPackage.setPackageMode( ocPackageDomain.getPackageMode() );
        }
        if ( ocPackageDomain.getExpressCode() != null ) {
            ocPackage.setExpressCode( ocPackageDomain.getExpressCode() );
        }
        if ( ocPackageDomain.getExpressName() != null ) {
            ocPackage.setExpressName( ocPackageDomain.getExpressName() );
        }
        // Monetary and quantity values such as the fare are passed straight from getter to setter.
        // No rounding, scaling or unit conversion happens anywhere in this class.
        if ( ocPackageDomain.getPackageFare() != null ) {
            ocPackage.setPackageFare( ocPackageDomain.getPackageFare() );
        }
        if ( ocPackageDomain.getPricesetRefrice() != null ) {
            ocPackage.setPricesetRefrice( ocPackageDomain.getPricesetRefrice() );
        }
        if ( ocPackageDomain.getGoodsMoney() != null ) {
            ocPackage.setGoodsMoney( ocPackageDomain.getGoodsMoney() );
        }
        if ( ocPackageDomain.getGoodsPmoney() != null ) {
            ocPackage.setGoodsPmoney( ocPackageDomain.getGoodsPmoney() );
        }
        if ( ocPackageDomain.getGoodsPmbillno() != null ) {
            ocPackage.setGoodsPmbillno( ocPackageDomain.getGoodsPmbillno() );
        }
        if ( ocPackageDomain.getGoodsWeight() != null ) {
            ocPackage.setGoodsWeight( ocPackageDomain.getGoodsWeight() );
        }
        if ( ocPackageDomain.getGoodsNum() != null ) {
            ocPackage.setGoodsNum( ocPackageDomain.getGoodsNum() );
        }
        // The two unit fields are copied separately from the quantity and weight above them. A
        // domain that sets a new number but a null unit leaves the entity's previous unit beside
        // the new number.
        if ( ocPackageDomain.getPartsnameNumunit() != null ) {
            ocPackage.setPartsnameNumunit( ocPackageDomain.getPartsnameNumunit() );
        }
        if ( ocPackageDomain.getPartsnameWeightunit() != null ) {
            ocPackage.setPartsnameWeightunit( ocPackageDomain.getPartsnameWeightunit() );
        }
        if ( ocPackageDomain.getWarehouseCode() != null ) {
            ocPackage.setWarehouseCode( ocPackageDomain.getWarehouseCode() );
        }
        if ( ocPackageDomain.getWarehouseName() != null ) {
            ocPackage.setWarehouseName( ocPackageDomain.getWarehouseName() );
        }
        if ( ocPackageDomain.getAreaName() != null ) {
            ocPackage.setAreaName( ocPackageDomain.getAreaName() );
        }
        if ( ocPackageDomain.getAreaCode() != null ) {
            ocPackage.setAreaCode( ocPackageDomain.getAreaCode() );
        }
        // Worked case of the guard: an entity with packageRemark "a" and a domain with
        // packageRemark null keeps "a". A domain with "b" changes it to "b". There is no way
        // through this method to set the remark back to null.
        if ( ocPackageDomain.getPackageRemark() != null ) {
            ocPackage.setPackageRemark( ocPackageDomain.getPackageRemark() );
        }
        if ( ocPackageDomain.getAppmanageIcode() != null ) {
            ocPackage.setAppmanageIcode( ocPackageDomain.getAppmanageIcode() );
        }
        // Tenant and application codes are overwritten like any other field when the domain has
        // them. The copy does not compare the domain's code with the entity's before writing.
        if ( ocPackageDomain.getTenantCode() != null ) {
            ocPackage.setTenantCode( ocPackageDomain.getTenantCode() );
        }
        if ( ocPackageDomain.getGmtUse() != null ) {
            ocPackage.setGmtUse( ocPackageDomain.getGmtUse() );
        }
        if ( ocPackageDomain.getGmtVaild() != null ) {
            ocPackage.setGmtVaild( ocPackageDomain.getGmtVaild() );
        }
        if ( ocPackageDomain.getPackageType() != null ) {
            ocPackage.setPackageType( ocPackageDomain.getPackageType() );
        }
        if ( ocPackageDomain.getGoodsPacgemoney() != null ) {
            ocPackage.setGoodsPacgemoney( ocPackageDomain.getGoodsPacgemoney() );
        }
        // Last field of the merge. Because the method returns nothing, the caller observes the
        // result only through the mutated ocPackage.
        if ( ocPackageDomain.getGoodsInmoney() != null ) {
            ocPackage.setGoodsInmoney( ocPackageDomain.getGoodsInmoney() );
        }
    }

    /**
     * Merges a package entity into a package domain; the domain is the target and comes first. The
     * scalar fields and their null guards mirror updateTargetEntity. The goods list is rebuilt as
     * new OcContractGoodsDomain objects through ocContractGoodsListToOcContractGoodsDomainList.
     */
    @Override
    public void updateTargetEntityDomain(OcPackageDomain ocPackageDomain, OcPackage ocPackage) {
        // A null entity returns immediately. Otherwise the domain is dereferenced at the
        // goods-list step regardless of the scalar values, so it must be non-null.
        if (ocPackage == null) {
            return;
        }
        // A null in the entity keeps whatever the domain already holds. A domain that was
        // pre-filled, for example by one of the contract merges below, therefore keeps those
        // values for every field the entity leaves null.
        if ( ocPackage.getContractGoodsOprice() != null ) {
            ocPackageDomain.setContractGoodsOprice( ocPackage.getContractGoodsOprice() );
        }
        if ( ocPackage.getContractGoodsOremoney() != null ) {
            ocPackageDomain.setContractGoodsOremoney( ocPackage.getContractGoodsOremoney() );
        }
        if ( ocPackage.getContractGoodsOrefnum() != null ) {
            ocPackageDomain.setContractGoodsOrefnum( ocPackage.getContractGoodsOrefnum() );
        }
        if ( ocPackage.getContractGoodsOrefweight() != null ) {
            ocPackageDomain.setContractGoodsOrefweight( ocPackage.getContractGoodsOrefweight() );
        }
        if ( ocPackage.getMemberMcode() != null ) {
            ocPackageDomain.setMemberMcode( ocPackage.getMemberMcode() );
        }
        if ( ocPackage.getMemberMname() != null ) {
            ocPackageDomain.setMemberMname( ocPackage.getMemberMname() );
        }
        if ( ocPackage.getContractType() != null ) {
            ocPackageDomain.setContractType( ocPackage.getContractType() );
        }
        if ( ocPackage.getContractTypepro() != null ) {
            ocPackageDomain.setContractTypepro( ocPackage.getContractTypepro() );
        }
        // As in the other direction, the branch depends on the target's own list. An existing
        // domain list is refilled in place, so its identity survives the call; otherwise the newly
        // built list is installed.
        if ( ocPackageDomain.getContractGoodsList() != null ) {
            // A null entity list converts to null and leaves the domain's list untouched. Any
            // non-null list, even an empty one, produces a fresh list of fresh domain objects.
            List<OcContractGoodsDomain> list = ocContractGoodsListToOcContractGoodsDomainList( ocPackage.getContractGoodsList() );
            if ( list != null ) {
                // An empty entity list empties the domain's list here. For example, a domain with
                // 2 goods and an entity list [] ends with 0 goods. The domain's list must support
                // clear and addAll.
                ocPackageDomain.getContractGoodsList().clear();
                ocPackageDomain.getContractGoodsList().addAll( list );
            }
        }
        else {
            List<OcContractGoodsDomain> list = ocContractGoodsListToOcContractGoodsDomainList( ocPackage.getContractGoodsList() );
            if ( list != null ) {
                // The domain takes the converted list as its own. No reference to the entity's
                // list object is stored on the domain.
                ocPackageDomain.setContractGoodsList( list );
            }
        }
        // The id is merged under the same guard. An entity whose packageId is null does not wipe
        // an id already present on the domain.
        if ( ocPackage.getPackageId() != null ) {
            ocPackageDomain.setPackageId( ocPackage.getPackageId() );
        }
        if ( ocPackage.getMemberCode() != null ) {
            ocPackageDomain.setMemberCode( ocPackage.getMemberCode() );
        }
        if ( ocPackage.getMemberName() != null ) {
            ocPackageDomain.setMemberName( ocPackage.getMemberName() );
        }
        if ( ocPackage.getMemberBcode() != null ) {
            ocPackageDomain.setMemberBcode( ocPackage.getMemberBcode() );
        }
        if ( ocPackage.getMemberBname() != null ) {
            ocPackageDomain.setMemberBname( ocPackage.getMemberBname() );
        }
        if ( ocPackage.getMemberCcode() != null ) {
            ocPackageDomain.setMemberCcode( ocPackage.getMemberCcode() );
        }
        if ( ocPackage.getMemberCname() != null ) {
            ocPackageDomain.setMemberCname( ocPackage.getMemberCname() );
        }
        if ( ocPackage.getContractPumode() != null ) {
            ocPackageDomain.setContractPumode( ocPackage.getContractPumode() );
        }
        if ( ocPackage.getChannelCode() != null ) {
            ocPackageDomain.setChannelCode( ocPackage.getChannelCode() );
        }
        if ( ocPackage.getChannelName() != null ) {
            ocPackageDomain.setChannelName( ocPackage.getChannelName() );
        }
        if ( ocPackage.getGoodsReceiptPhone() != null ) {
            ocPackageDomain.setGoodsReceiptPhone( ocPackage.getGoodsReceiptPhone() );
        }
        if ( ocPackage.getGoodsReceiptArrdess() != null ) {
            ocPackageDomain.setGoodsReceiptArrdess( ocPackage.getGoodsReceiptArrdess() );
        }
        if ( ocPackage.getGoodsReceiptMem() != null ) {
            ocPackageDomain.setGoodsReceiptMem( ocPackage.getGoodsReceiptMem() );
        }
        if ( ocPackage.getContractBillcode() != null ) {
            ocPackageDomain.setContractBillcode( ocPackage.getContractBillcode() );
        }
        if ( ocPackage.getPackageCode() != null ) {
            ocPackageDomain.setPackageCode( ocPackage.getPackageCode() );
        }
        if ( ocPackage.getPackageName() != null ) {
            ocPackageDomain.setPackageName( ocPackage.getPackageName() );
        }
        if ( ocPackage.getPackageBillno() != null ) {
            ocPackageDomain.setPackageBillno( ocPackage.getPackageBillno() );
        }
        if ( ocPackage.getPackageMode() != null ) {
            ocPackageDomain.setPackageMode( ocPackage.getPackageMode() );
        }
        if ( ocPackage.getExpressCode() != null ) {
            ocPackageDomain.setExpressCode( ocPackage.getExpressCode() );
        }
        if ( ocPackage.getExpressName() != null ) {
            ocPackageDomain.setExpressName( ocPackage.getExpressName() );
        }
        if ( ocPackage.getPackageFare() != null ) {
            ocPackageDomain.setPackageFare( ocPackage.getPackageFare() );
        }
        if ( ocPackage.getPricesetRefrice() != null ) {
            ocPackageDomain.setPricesetRefrice( ocPackage.getPricesetRefrice() );
        }
        if ( ocPackage.getGoodsMoney() != null ) {
            ocPackageDomain.setGoodsMoney( ocPackage.getGoodsMoney() );
        }
        if ( ocPackage.getGoodsPmoney() != null ) {
            ocPackageDomain.setGoodsPmoney( ocPackage.getGoodsPmoney() );
        }
        if ( ocPackage.getGoodsPmbillno() != null ) {
            ocPackageDomain.setGoodsPmbillno( ocPackage.getGoodsPmbillno() );
        }
        if ( ocPackage.getGoodsWeight() != null ) {
            ocPackageDomain.setGoodsWeight( ocPackage.getGoodsWeight() );
        }
        if ( ocPackage.getGoodsNum() != null ) {
            ocPackageDomain.setGoodsNum( ocPackage.getGoodsNum() );
        }
        if ( ocPackage.getPartsnameNumunit() != null ) {
            ocPackageDomain.setPartsnameNumunit( ocPackage.getPartsnameNumunit() );
        }
        if ( ocPackage.getPartsnameWeightunit() != null ) {
            ocPackageDomain.setPartsnameWeightunit( ocPackage.getPartsnameWeightunit() );
        }
        if ( ocPackage.getWarehouseCode() != null ) {
            ocPackageDomain.setWarehouseCode( ocPackage.getWarehouseCode() );
        }
        if ( ocPackage.getWarehouseName() != null ) {
            ocPackageDomain.setWarehouseName( ocPackage.getWarehouseName() );
        }
        if ( ocPackage.getAreaName() != null ) {
            ocPackageDomain.setAreaName( ocPackage.getAreaName() );
        }
        if ( ocPackage.getAreaCode() != null ) {
            ocPackageDomain.setAreaCode( ocPackage.getAreaCode() );
        }
        if ( ocPackage.getPackageRemark() != null ) {
            ocPackageDomain.setPackageRemark( ocPackage.getPackageRemark() );
        }
        if ( ocPackage.getAppmanageIcode() != null ) {
            ocPackageDomain.setAppmanageIcode( ocPackage.getAppmanageIcode() );
        }
        // Tenant code flows from entity to domain only when the entity has one. A domain that
        // already carries a tenant code keeps it whenever the entity's is null.
        if ( ocPackage.getTenantCode() != null ) {
            ocPackageDomain.setTenantCode( ocPackage.getTenantCode() );
        }
        if ( ocPackage.getGmtUse() != null ) {
            ocPackageDomain.setGmtUse( ocPackage.getGmtUse() );
        }
        if ( ocPackage.getGmtVaild() != null ) {
            ocPackageDomain.setGmtVaild( ocPackage.getGmtVaild() );
        }
        if ( ocPackage.getPackageType() != null ) {
            ocPackageDomain.setPackageType( ocPackage.getPackageType() );
        }
        if ( ocPackage.getGoodsPacgemoney() != null ) {
            ocPackageDomain.setGoodsPacgemoney( ocPackage.getGoodsPacgemoney() );
        }
        if ( ocPackage.getGoodsInmoney() != null ) {
            // Final copy. As with the other direction, the caller sees the outcome only through
            // the mutated ocPackageDomain.
            ocPackageDomain.setGoodsInmoney( ocPackage.getGoodsInmoney() );
        }
    }

    /**
     * Merges header fields of an OcContract onto a package domain; despite the method name, the
     * target is the domain. It writes member, channel, receipt, bill-code, money, quantity,
     * weight, warehouse, area, application and tenant fields. It never touches the package's own
     * id, code, name, bill number, mode, express, fare, remark, type, unit, gmt and the four
     * ContractGoodsO-prefixed fields, nor the goods list. Values set there earlier survive this
     * call.
     */
    @Override
    public void updateContractToEntity(OcPackageDomain ocPackageDomain, OcContract ocContract) {
        // A null contract makes the call a no-op. The domain is dereferenced only when some
        // contract field is non-null, so a null domain fails on the first value actually copied.
        if (ocContract == null) {
            return;
        }
        // Each contract value that is present overwrites the domain's value, and each absent one
        // keeps it. Applying several sources in turn therefore leaves, for every field, the last
        // non-null value seen.
        if ( ocContract.getMemberMcode() != null ) {
            ocPackageDomain.setMemberMcode( ocContract.getMemberMcode() );
        }
        if ( ocContract.getMemberMname() != null ) {
            ocPackageDomain.setMemberMname( ocContract.getMemberMname() );
        }
        if ( ocContract.getContractType() != null ) {
            ocPackageDomain.setContractType( ocContract.getContractType() );
        }
        if ( ocContract.getContractTypepro() != null ) {
            ocPackageDomain.setContractTypepro( ocContract.getContractTypepro() );
        }
        if ( ocContract.getMemberCode() != null ) {
            ocPackageDomain.setMemberCode( ocContract.getMemberCode() );
        }
        if ( ocContract.getMemberName() != null ) {
            ocPackageDomain.setMemberName( ocContract.getMemberName() );
        }
        if ( ocContract.getMemberBcode() != null ) {
            ocPackageDomain.setMemberBcode( ocContract.getMemberBcode() );
        }
        if ( ocContract.getMemberBname() != null ) {
            ocPackageDomain.setMemberBname( ocContract.getMemberBname() );
        }
        if ( ocContract.getMemberCcode() != null ) {
            ocPackageDomain.setMemberCcode( ocContract.getMemberCcode() );
        }
        if ( ocContract.getMemberCname() != null ) {
            ocPackageDomain.setMemberCname( ocContract.getMemberCname() );
        }
        if ( ocContract.getContractPumode() != null ) {
            ocPackageDomain.setContractPumode( ocContract.getContractPumode() );
        }
        if ( ocContract.getChannelCode() != null ) {
            ocPackageDomain.setChannelCode( ocContract.getChannelCode() );
        }
        if ( ocContract.getChannelName() != null ) {
            ocPackageDomain.setChannelName( ocContract.getChannelName() );
        }
        if ( ocContract.getGoodsReceiptPhone() != null ) {
            ocPackageDomain.setGoodsReceiptPhone( ocContract.getGoodsReceiptPhone() );
        }
        if ( ocContract.getGoodsReceiptArrdess() != null ) {
            ocPackageDomain.setGoodsReceiptArrdess( ocContract.getGoodsReceiptArrdess() );
        }
        if ( ocContract.getGoodsReceiptMem() != null ) {
            ocPackageDomain.setGoodsReceiptMem( ocContract.getGoodsReceiptMem() );
        }
        if ( ocContract.getContractBillcode() != null ) {
            ocPackageDomain.setContractBillcode( ocContract.getContractBillcode() );
        }
        // Worked case: a domain with pricesetRefrice 5 (from updateTargetEntityDomain, say) and a
        // contract with 6 ends at 6. A contract with null leaves 5.
        if ( ocContract.getPricesetRefrice() != null ) {
            ocPackageDomain.setPricesetRefrice( ocContract.getPricesetRefrice() );
        }
        if ( ocContract.getGoodsMoney() != null ) {
            ocPackageDomain.setGoodsMoney( ocContract.getGoodsMoney() );
        }
        if ( ocContract.getGoodsPmoney() != null ) {
            ocPackageDomain.setGoodsPmoney( ocContract.getGoodsPmoney() );
        }
        if ( ocContract.getGoodsPmbillno() != null ) {
            ocPackageDomain.setGoodsPmbillno( ocContract.getGoodsPmbillno() );
        }
        if ( ocContract.getGoodsWeight() != null ) {
            ocPackageDomain.setGoodsWeight( ocContract.getGoodsWeight() );
        }
        // goodsNum and goodsWeight are also written by updateContractGoodsDomainToEntity, so the
        // later call wins. For example, with a contract goodsNum of 10 and a goods goodsNum of 4,
        // applying the contract and then the goods gives 4; the reverse order gives 10.
        if ( ocContract.getGoodsNum() != null ) {
            ocPackageDomain.setGoodsNum( ocContract.getGoodsNum() );
        }
        // The warehouse and area fields are merged one by one. A contract with a warehouse code
        // but a null warehouse name leaves the domain's previous name in place beside the new
        // code.
        if ( ocContract.getWarehouseCode() != null ) {
            ocPackageDomain.setWarehouseCode( ocContract.getWarehouseCode() );
        }
        if ( ocContract.getWarehouseName() != null ) {
            ocPackageDomain.setWarehouseName( ocContract.getWarehouseName() );
        }
        if ( ocContract.getAreaName() != null ) {
            ocPackageDomain.setAreaName( ocContract.getAreaName() );
        }
        if ( ocContract.getAreaCode() != null ) {
            ocPackageDomain.setAreaCode( ocContract.getAreaCode() );
        }
        if ( ocContract.getAppmanageIcode() != null ) {
            ocPackageDomain.setAppmanageIcode( ocContract.getAppmanageIcode() );
        }
        // Last field copied from the contract. No package-specific field has been written, so a
        // package code or fare set before this call is still on the domain.
        if ( ocContract.getTenantCode() != null ) {
            ocPackageDomain.setTenantCode( ocContract.getTenantCode() );
        }
    }

    /**
     * Same merge as updateContractToEntity, field for field and in the same order, but it reads
     * from an OcContractDomain instead of the entity. Which of the two a caller uses depends only
     * on which contract form it holds; the resulting domain is the same for equal field values.
     */
    @Override
    public void updateContractDomainToEntity(OcPackageDomain ocPackageDomain, OcContractDomain ocContract) {
        // A null contract domain returns without writing anything, leaving the package domain
        // exactly as it was.
        if (ocContract == null) {
            return;
        }
        // Keep-on-null applies here too. Calling both contract merges on one package domain
        // leaves, per field, the non-null value of whichever call ran last.
        if ( ocContract.getMemberMcode() != null ) {
            ocPackageDomain.setMemberMcode( ocContract.getMemberMcode() );
        }
        if ( ocContract.getMemberMname() != null ) {
            ocPackageDomain.setMemberMname( ocContract.getMemberMname() );
        }
        if ( ocContract.getContractType() != null ) {
            ocPackageDomain.setContractType( ocContract.getContractType() );
        }
        if ( ocContract.getContractTypepro() != null ) {
            ocPackageDomain.setContractTypepro( ocContract.getContractTypepro() );
        }
        if ( ocContract.getMemberCode() != null ) {
            ocPackageDomain.setMemberCode( ocContract.getMemberCode() );
        }
        if ( ocContract.getMemberName() != null ) {
            ocPackageDomain.setMemberName( ocContract.getMemberName() );
        }
        if ( ocContract.getMemberBcode() != null ) {
            ocPackageDomain.setMemberBcode( ocContract.getMemberBcode() );
        }
        if ( ocContract.getMemberBname() != null ) {
            ocPackageDomain.setMemberBname( ocContract.getMemberBname() );
        }
        if ( ocContract.getMemberCcode() != null ) {
            ocPackageDomain.setMemberCcode( ocContract.getMemberCcode() );
        }
        if ( ocContract.getMemberCname() != null ) {
            ocPackageDomain.setMemberCname( ocContract.getMemberCname() );
        }
        if ( ocContract.getContractPumode() != null ) {
            ocPackageDomain.setContractPumode( ocContract.getContractPumode() );
        }
        if ( ocContract.getChannelCode() != null ) {
            ocPackageDomain.setChannelCode( ocContract.getChannelCode() );
        }
        if ( ocContract.getChannelName() != null ) {
            ocPackageDomain.setChannelName( ocContract.getChannelName() );
        }
        if ( ocContract.getGoodsReceiptPhone() != null ) {
            ocPackageDomain.setGoodsReceiptPhone( ocContract.getGoodsReceiptPhone() );
        }
        if ( ocContract.getGoodsReceiptArrdess() != null ) {
            ocPackageDomain.setGoodsReceiptArrdess( ocContract.getGoodsReceiptArrdess() );
        }
        if ( ocContract.getGoodsReceiptMem() != null ) {
            ocPackageDomain.setGoodsReceiptMem( ocContract.getGoodsReceiptMem() );
        }
        if ( ocContract.getContractBillcode() != null ) {
            ocPackageDomain.setContractBillcode( ocContract.getContractBillcode() );
        }
        // Worked case of overlap with the goods merge: pricesetRefrice 8 from this contract and 9
        // from a goods element. If this runs first and the goods merge second, the domain ends
        // with 9.
        if ( ocContract.getPricesetRefrice() != null ) {
            ocPackageDomain.setPricesetRefrice( ocContract.getPricesetRefrice() );
        }
        if ( ocContract.getGoodsMoney() != null ) {
            ocPackageDomain.setGoodsMoney( ocContract.getGoodsMoney() );
        }
        if ( ocContract.getGoodsPmoney() != null ) {
            ocPackageDomain.setGoodsPmoney( ocContract.getGoodsPmoney() );
        }
        if ( ocContract.getGoodsPmbillno() != null ) {
            ocPackageDomain.setGoodsPmbillno( ocContract.getGoodsPmbillno() );
        }
        if ( ocContract.getGoodsWeight() != null ) {
            ocPackageDomain.setGoodsWeight( ocContract.getGoodsWeight() );
        }
        if ( ocContract.getGoodsNum() != null ) {
            ocPackageDomain.setGoodsNum( ocContract.getGoodsNum() );
        }
        if ( ocContract.getWarehouseCode() != null ) {
            ocPackageDomain.setWarehouseCode( ocContract.getWarehouseCode() );
        }
        if ( ocContract.getWarehouseName() != null ) {
            ocPackageDomain.setWarehouseName( ocContract.getWarehouseName() );
        }
        if ( ocContract.getAreaName() != null ) {
            ocPackageDomain.setAreaName( ocContract.getAreaName() );
        }
        if ( ocContract.getAreaCode() != null ) {
            ocPackageDomain.setAreaCode( ocContract.getAreaCode() );
        }
        if ( ocContract.getAppmanageIcode() != null ) {
            ocPackageDomain.setAppmanageIcode( ocContract.getAppmanageIcode() );
        }
        if ( ocContract.getTenantCode() != null ) {
            // Final copy of the contract merge. The goods list and the package-only fields are
            // untouched by this method.
            ocPackageDomain.setTenantCode( ocContract.getTenantCode() );
        }
    }

    /**
     * Merges a single OcContractGoodsDomain onto the package domain. It writes the four
     * ContractGoodsO-prefixed fields, the member, channel, bill-code and package-code fields, the
     * refrice, weight and number with their units, and the warehouse, area, application and tenant
     * fields. It leaves the contract type fields, pumode, receipt fields and goods money fields
     * alone, and does not change the goods list.
     */
    @Override
    public void updateContractGoodsDomainToEntity(OcPackageDomain ocPackageDomain, OcContractGoodsDomain ocContractGoods) {
        // A null goods element makes the call a no-op. The domain must be non-null whenever any
        // goods value is present.
        if (ocContractGoods == null) {
            return;
        }
        // These four ContractGoodsO-prefixed fields reach the package domain only through this
        // method and the two package-level merges; the contract merges above never write them.
        if ( ocContractGoods.getContractGoodsOprice() != null ) {
            ocPackageDomain.setContractGoodsOprice( ocContractGoods.getContractGoodsOprice() );
        }
        if ( ocContractGoods.getContractGoodsOremoney() != null ) {
            ocPackageDomain.setContractGoodsOremoney( ocContractGoods.getContractGoodsOremoney() );
        }
        if ( ocContractGoods.getContractGoodsOrefnum() != null ) {
            ocPackageDomain.setContractGoodsOrefnum( ocContractGoods.getContractGoodsOrefnum() );
        }
        if ( ocContractGoods.getContractGoodsOrefweight() != null ) {
            ocPackageDomain.setContractGoodsOrefweight( ocContractGoods.getContractGoodsOrefweight() );
        }
        if ( ocContractGoods.getMemberMcode() != null ) {
            ocPackageDomain.setMemberMcode( ocContractGoods.getMemberMcode() );
        }
        if ( ocContractGoods.getMemberMname() != null ) {
            ocPackageDomain.setMemberMname( ocContractGoods.getMemberMname() );
        }
        if ( ocContractGoods.getMemberCode() != null ) {
            ocPackageDomain.setMemberCode( ocContractGoods.getMemberCode() );
        }
        if ( ocContractGoods.getMemberName() != null ) {
            ocPackageDomain.setMemberName( ocContractGoods.getMemberName() );
        }
        if ( ocContractGoods.getMemberBcode() != null ) {
            ocPackageDomain.setMemberBcode( ocContractGoods.getMemberBcode() );
        }
        if ( ocContractGoods.getMemberBname() != null ) {
            ocPackageDomain.setMemberBname( ocContractGoods.getMemberBname() );
        }
        if ( ocContractGoods.getMemberCcode() != null ) {
            ocPackageDomain.setMemberCcode( ocContractGoods.getMemberCcode() );
        }
        if ( ocContractGoods.getMemberCname() != null ) {
            ocPackageDomain.setMemberCname( ocContractGoods.getMemberCname() );
        }
        if ( ocContractGoods.getChannelCode() != null ) {
            ocPackageDomain.setChannelCode( ocContractGoods.getChannelCode() );
        }
        if ( ocContractGoods.getChannelName() != null ) {
            ocPackageDomain.setChannelName( ocContractGoods.getChannelName() );
        }
        if ( ocContractGoods.getContractBillcode() != null ) {
            ocPackageDomain.setContractBillcode( ocContractGoods.getContractBillcode() );
        }
        // This is the only one of the three header merges that writes packageCode. A goods element
        // carrying a non-null package code replaces the domain's code.
        if ( ocContractGoods.getPackageCode() != null ) {
            ocPackageDomain.setPackageCode( ocContractGoods.getPackageCode() );
        }
        if ( ocContractGoods.getPricesetRefrice() != null ) {
            ocPackageDomain.setPricesetRefrice( ocContractGoods.getPricesetRefrice() );
        }
        // Called once per goods element, this merge keeps only the last element's non-null values,
        // not a sum. For example, goods A with goodsNum 3 then goods B with goodsNum 7 leaves 7,
        // not 10.
        if ( ocContractGoods.getGoodsWeight() != null ) {
            ocPackageDomain.setGoodsWeight( ocContractGoods.getGoodsWeight() );
        }
        if ( ocContractGoods.getGoodsNum() != null ) {
            ocPackageDomain.setGoodsNum( ocContractGoods.getGoodsNum() );
        }
        // The unit fields are also written by the two package-level merges. Whichever of those
        // calls runs after this one decides the final unit, as long as it carries a non-null
        // value.
        if ( ocContractGoods.getPartsnameNumunit() != null ) {
            ocPackageDomain.setPartsnameNumunit( ocContractGoods.getPartsnameNumunit() );
        }
        if ( ocContractGoods.getPartsnameWeightunit() != null ) {
            ocPackageDomain.setPartsnameWeightunit( ocContractGoods.getPartsnameWeightunit() );
        }
        if ( ocContractGoods.getWarehouseCode() != null ) {
            ocPackageDomain.setWarehouseCode( ocContractGoods.getWarehouseCode() );
        }
        if ( ocContractGoods.getWarehouseName() != null ) {
            ocPackageDomain.setWarehouseName( ocContractGoods.getWarehouseName() );
        }
        if ( ocContractGoods.getAreaName() != null ) {
            ocPackageDomain.setAreaName( ocContractGoods.getAreaName() );
        }
        if ( ocContractGoods.getAreaCode() != null ) {
            ocPackageDomain.setAreaCode( ocContractGoods.getAreaCode() );
        }
        if ( ocContractGoods.getAppmanageIcode() != null ) {
            ocPackageDomain.setAppmanageIcode( ocContractGoods.getAppmanageIcode() );
        }
        // Last field copied from the goods element. Nothing in the method returns or validates the
        // merged domain.
        if ( ocContractGoods.getTenantCode() != null ) {
            ocPackageDomain.setTenantCode( ocContractGoods.getTenantCode() );
        }
    }

    /**
     * Builds a new OcContractGoods from a goods domain. Unlike the public merges, every setter is
     * called without a null check, so a null in the source becomes null in the new object. That
     * matters only for the new object, since there are no previous values to keep. A null input
     * yields null.
     */
    protected OcContractGoods ocContractGoodsDomainToOcContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        // Returning null for a null element lets the list converter carry null entries through in
        // position rather than failing.
        if ( ocContractGoodsDomain == null ) {
            return null;
        }

        // A fresh entity is created on every call, so no goods object in the resulting list is
        // shared with the source list; only the field values are passed across.
        OcContractGoods ocContractGoods = new OcContractGoods();

        // The order of these setter calls differs from the reverse converter's, for instance for
        // the Arefweight and Arefnum fields, but no call reads a value set by another, so the
        // order does not affect the result.
        ocContractGoods.setContractGoodsArefweight( ocContractGoodsDomain.getContractGoodsArefweight() );
        ocContractGoods.setContractGoodsArefnum( ocContractGoodsDomain.getContractGoodsArefnum() );
        ocContractGoods.setGoodsNum1( ocContractGoodsDomain.getGoodsNum1() );
        ocContractGoods.setGoodsCamount1( ocContractGoodsDomain.getGoodsCamount1() );
        ocContractGoods.setPartsnameNumunit1( ocContractGoodsDomain.getPartsnameNumunit1() );
        ocContractGoods.setContractGoodsSendnum1( ocContractGoodsDomain.getContractGoodsSendnum1() );
        ocContractGoods.setContractGoodsRefnum1( ocContractGoodsDomain.getContractGoodsRefnum1() );
        ocContractGoods.setContractGoodsOknum1( ocContractGoodsDomain.getContractGoodsOknum1() );
        ocContractGoods.setContractGoodsOknum( ocContractGoodsDomain.getContractGoodsOknum() );
        ocContractGoods.setContractGoodsOkweight( ocContractGoodsDomain.getContractGoodsOkweight() );
        ocContractGoods.setPricesetCurrency( ocContractGoodsDomain.getPricesetCurrency() );
        ocContractGoods.setPricesetCurrency1( ocContractGoodsDomain.getPricesetCurrency1() );
        ocContractGoods.setBrandCode( ocContractGoodsDomain.getBrandCode() );
        ocContractGoods.setBrandName( ocContractGoodsDomain.getBrandName() );
        ocContractGoods.setMemberMcode( ocContractGoodsDomain.getMemberMcode() );
        ocContractGoods.setMemberMname( ocContractGoodsDomain.getMemberMname() );
        ocContractGoods.setGoodsDay( ocContractGoodsDomain.getGoodsDay() );
        ocContractGoods.setGoodsDayinfo( ocContractGoodsDomain.getGoodsDayinfo() );
        ocContractGoods.setGoodsClass( ocContractGoodsDomain.getGoodsClass() );
        ocContractGoods.setContractGoodsId( ocContractGoodsDomain.getContractGoodsId() );
        ocContractGoods.setContractGoodsCode( ocContractGoodsDomain.getContractGoodsCode() );
        ocContractGoods.setContractBillcode( ocContractGoodsDomain.getContractBillcode() );
        ocContractGoods.setPackageCode( ocContractGoodsDomain.getPackageCode() );
        ocContractGoods.setSkuCode( ocContractGoodsDomain.getSkuCode() );
        ocContractGoods.setSkuBarcode( ocContractGoodsDomain.getSkuBarcode() );
        ocContractGoods.setSkuName( ocContractGoodsDomain.getSkuName() );
        ocContractGoods.setGoodsOldcode( ocContractGoodsDomain.getGoodsOldcode() );
        ocContractGoods.setSkuOldcode( ocContractGoodsDomain.getSkuOldcode() );
        ocContractGoods.setSpuCode( ocContractGoodsDomain.getSpuCode() );
        ocContractGoods.setMemberCode( ocContractGoodsDomain.getMemberCode() );
        ocContractGoods.setMemberName( ocContractGoodsDomain.getMemberName() );
        ocContractGoods.setMemberCcode( ocContractGoodsDomain.getMemberCcode() );
        ocContractGoods.setMemberCname( ocContractGoodsDomain.getMemberCname() );
        ocContractGoods.setGoodsShowno( ocContractGoodsDomain.getGoodsShowno() );
        ocContractGoods.setSkuShowno( ocContractGoodsDomain.getSkuShowno() );
        ocContractGoods.setGoodsNo( ocContractGoodsDomain.getGoodsNo() );
        ocContractGoods.setSkuNo( ocContractGoodsDomain.getSkuNo() );
        ocContractGoods.setContractGoodsOldcode( ocContractGoodsDomain.getContractGoodsOldcode() );
        ocContractGoods.setContractGoodsType( ocContractGoodsDomain.getContractGoodsType() );
        ocContractGoods.setContractGoodsGtype( ocContractGoodsDomain.getContractGoodsGtype() );
        ocContractGoods.setSkuEocode( ocContractGoodsDomain.getSkuEocode() );
        ocContractGoods.setGoodsEocode( ocContractGoodsDomain.getGoodsEocode() );
        ocContractGoods.setMemberBcode( ocContractGoodsDomain.getMemberBcode() );
        ocContractGoods.setMemberBname( ocContractGoodsDomain.getMemberBname() );
        ocContractGoods.setMschannelCode( ocContractGoodsDomain.getMschannelCode() );
        ocContractGoods.setMschannelName( ocContractGoodsDomain.getMschannelName() );
        ocContractGoods.setChannelCode( ocContractGoodsDomain.getChannelCode() );
        ocContractGoods.setChannelName( ocContractGoodsDomain.getChannelName() );
        ocContractGoods.setGoodsCode( ocContractGoodsDomain.getGoodsCode() );
        ocContractGoods.setGoodsName( ocContractGoodsDomain.getGoodsName() );
        ocContractGoods.setGoodsShowname( ocContractGoodsDomain.getGoodsShowname() );
        ocContractGoods.setGoodsCamount( ocContractGoodsDomain.getGoodsCamount() );
        ocContractGoods.setGoodsCweight( ocContractGoodsDomain.getGoodsCweight() );
        ocContractGoods.setGoodsOrigin( ocContractGoodsDomain.getGoodsOrigin() );
        ocContractGoods.setGoodsPro( ocContractGoodsDomain.getGoodsPro() );
        ocContractGoods.setGoodsType( ocContractGoodsDomain.getGoodsType() );
        ocContractGoods.setClasstreeCode( ocContractGoodsDomain.getClasstreeCode() );
        ocContractGoods.setClasstreeShopcode( ocContractGoodsDomain.getClasstreeShopcode() );
        ocContractGoods.setClasstreeName( ocContractGoodsDomain.getClasstreeName() );
        ocContractGoods.setClasstreeShopname( ocContractGoodsDomain.getClasstreeShopname() );
        ocContractGoods.setContractGoodsBoxnum( ocContractGoodsDomain.getContractGoodsBoxnum() );
        ocContractGoods.setContractGoodsBoxprice( ocContractGoodsDomain.getContractGoodsBoxprice() );
        ocContractGoods.setContractGoodsBoxamt( ocContractGoodsDomain.getContractGoodsBoxamt() );
        ocContractGoods.setPntreeCode( ocContractGoodsDomain.getPntreeCode() );
        ocContractGoods.setPntreeName( ocContractGoodsDomain.getPntreeName() );
        ocContractGoods.setPartsnameName( ocContractGoodsDomain.getPartsnameName() );
        ocContractGoods.setProductareaName( ocContractGoodsDomain.getProductareaName() );
        ocContractGoods.setGoodsMaterial( ocContractGoodsDomain.getGoodsMaterial() );
        ocContractGoods.setGoodsSpec( ocContractGoodsDomain.getGoodsSpec() );
        ocContractGoods.setGoodsSpec1( ocContractGoodsDomain.getGoodsSpec1() );
        ocContractGoods.setGoodsSpec2( ocContractGoodsDomain.getGoodsSpec2() );
        ocContractGoods.setGoodsSpec3( ocContractGoodsDomain.getGoodsSpec3() );
        ocContractGoods.setGoodsSpec4( ocContractGoodsDomain.getGoodsSpec4() );
        ocContractGoods.setGoodsSpec5( ocContractGoodsDomain.getGoodsSpec5() );
        ocContractGoods.setGoodsProperty( ocContractGoodsDomain.getGoodsProperty() );
        ocContractGoods.setGoodsProperty1( ocContractGoodsDomain.getGoodsProperty1() );
        ocContractGoods.setGoodsProperty2( ocContractGoodsDomain.getGoodsProperty2() );
        ocContractGoods.setGoodsProperty3( ocContractGoodsDomain.getGoodsProperty3() );
        ocContractGoods.setGoodsProperty4( ocContractGoodsDomain.getGoodsProperty4() );
        ocContractGoods.setGoodsProperty5( ocContractGoodsDomain.getGoodsProperty5() );
        ocContractGoods.setGoodsMinnum( ocContractGoodsDomain.getGoodsMinnum() );
        ocContractGoods.setGoodsOneweight( ocContractGoodsDomain.getGoodsOneweight() );
        // The per-goods weight and number copied here belong to the list element. The
        // package-level goodsWeight and goodsNum are separate fields handled by the update methods
        // above.
        ocContractGoods.setGoodsWeight( ocContractGoodsDomain.getGoodsWeight() );
        ocContractGoods.setGoodsNum( ocContractGoodsDomain.getGoodsNum() );
        ocContractGoods.setGoodsSupplynum( ocContractGoodsDomain.getGoodsSupplynum() );
        ocContractGoods.setGoodsSupplyweight( ocContractGoodsDomain.getGoodsSupplyweight() );
        ocContractGoods.setGoodsAhnum( ocContractGoodsDomain.getGoodsAhnum() );
        ocContractGoods.setGoodsAhweight( ocContractGoodsDomain.getGoodsAhweight() );
        ocContractGoods.setGoodsHangnum( ocContractGoodsDomain.getGoodsHangnum() );
        ocContractGoods.setGoodsHangweight( ocContractGoodsDomain.getGoodsHangweight() );
        ocContractGoods.setGoodsTopnum( ocContractGoodsDomain.getGoodsTopnum() );
        ocContractGoods.setGoodsTopweight( ocContractGoodsDomain.getGoodsTopweight() );
        ocContractGoods.setGoodsOrdnum( ocContractGoodsDomain.getGoodsOrdnum() );
        ocContractGoods.setGoodsOrdweight( ocContractGoodsDomain.getGoodsOrdweight() );
        ocContractGoods.setPartsnameNumunit( ocContractGoodsDomain.getPartsnameNumunit() );
        ocContractGoods.setPartsnameWeightunit( ocContractGoodsDomain.getPartsnameWeightunit() );
        ocContractGoods.setContractGoodsPrice( ocContractGoodsDomain.getContractGoodsPrice() );
        ocContractGoods.setContractGoodsMoney( ocContractGoodsDomain.getContractGoodsMoney() );
        ocContractGoods.setContractGoodsInmoney( ocContractGoodsDomain.getContractGoodsInmoney() );
        ocContractGoods.setContractGoodsPefinmoney( ocContractGoodsDomain.getContractGoodsPefinmoney() );
        ocContractGoods.setContractGoodsPefmoney( ocContractGoodsDomain.getContractGoodsPefmoney() );
        ocContractGoods.setContractGoodsPefprice( ocContractGoodsDomain.getContractGoodsPefprice() );
        ocContractGoods.setPricesetNprice( ocContractGoodsDomain.getPricesetNprice() );
        ocContractGoods.setPricesetMakeprice( ocContractGoodsDomain.getPricesetMakeprice() );
        ocContractGoods.setPricesetBaseprice( ocContractGoodsDomain.getPricesetBaseprice() );
        ocContractGoods.setPricesetAsprice( ocContractGoodsDomain.getPricesetAsprice() );
        ocContractGoods.setPricesetType( ocContractGoodsDomain.getPricesetType() );
        // This is the element's own pricesetRefrice. It is unrelated to the package-level field of
        // the same name, which the goods header merge copies from the goods domain onto the
        // package.
        ocContractGoods.setPricesetRefrice( ocContractGoodsDomain.getPricesetRefrice() );
        ocContractGoods.setPricesetPrefprice( ocContractGoodsDomain.getPricesetPrefprice() );
        ocContractGoods.setPricesetInsideprice( ocContractGoodsDomain.getPricesetInsideprice() );
        ocContractGoods.setContractGoodsSendnum( ocContractGoodsDomain.getContractGoodsSendnum() );
        ocContractGoods.setContractGoodsSendweight( ocContractGoodsDomain.getContractGoodsSendweight() );
        ocContractGoods.setContractGoodsRefweight( ocContractGoodsDomain.getContractGoodsRefweight() );
        ocContractGoods.setContractGoodsRefnum( ocContractGoodsDomain.getContractGoodsRefnum() );
        ocContractGoods.setWarehouseName( ocContractGoodsDomain.getWarehouseName() );
        ocContractGoods.setAreaName( ocContractGoodsDomain.getAreaName() );
        ocContractGoods.setAreaCode( ocContractGoodsDomain.getAreaCode() );
        ocContractGoods.setWarehouseCode( ocContractGoodsDomain.getWarehouseCode() );
        ocContractGoods.setGoodsContract( ocContractGoodsDomain.getGoodsContract() );
        ocContractGoods.setDataPic( ocContractGoodsDomain.getDataPic() );
        ocContractGoods.setDataPicpath( ocContractGoodsDomain.getDataPicpath() );
        ocContractGoods.setMemberContact( ocContractGoodsDomain.getMemberContact() );
        ocContractGoods.setMemberContactPhone( ocContractGoodsDomain.getMemberContactPhone() );
        ocContractGoods.setDataOpbillstate( ocContractGoodsDomain.getDataOpbillstate() );
        ocContractGoods.setMemberContactQq( ocContractGoodsDomain.getMemberContactQq() );
        ocContractGoods.setMemo( ocContractGoodsDomain.getMemo() );
        ocContractGoods.setDataState( ocContractGoodsDomain.getDataState() );
        ocContractGoods.setGinfoCode( ocContractGoodsDomain.getGinfoCode() );
        ocContractGoods.setAppmanageIcode( ocContractGoodsDomain.getAppmanageIcode() );
        ocContractGoods.setContractGoodsAppraise( ocContractGoodsDomain.getContractGoodsAppraise() );
        ocContractGoods.setContractGoodsRemark( ocContractGoodsDomain.getContractGoodsRemark() );
        ocContractGoods.setTenantCode( ocContractGoodsDomain.getTenantCode() );
        ocContractGoods.setRefundFlag( ocContractGoodsDomain.getRefundFlag() );
        ocContractGoods.setGoodsRemark( ocContractGoodsDomain.getGoodsRemark() );
        ocContractGoods.setPricesetAllprice( ocContractGoodsDomain.getPricesetAllprice() );
        ocContractGoods.setPricesetNprice1( ocContractGoodsDomain.getPricesetNprice1() );
        ocContractGoods.setContractGoodsOprice( ocContractGoodsDomain.getContractGoodsOprice() );
        ocContractGoods.setContractGoodsOremoney( ocContractGoodsDomain.getContractGoodsOremoney() );
        ocContractGoods.setContractGoodsOrefnum( ocContractGoodsDomain.getContractGoodsOrefnum() );
        ocContractGoods.setContractGoodsOrefweight( ocContractGoodsDomain.getContractGoodsOrefweight() );
        ocContractGoods.setInventoryType( ocContractGoodsDomain.getInventoryType() );
        ocContractGoods.setContractGoodsAremoney( ocContractGoodsDomain.getContractGoodsAremoney() );
        ocContractGoods.setContractGoodsRemoney( ocContractGoodsDomain.getContractGoodsRemoney() );
        ocContractGoods.setGoodsUnitstr( ocContractGoodsDomain.getGoodsUnitstr() );
        ocContractGoods.setGoodsWeightstr( ocContractGoodsDomain.getGoodsWeightstr() );
        ocContractGoods.setPriceTwoAmount( ocContractGoodsDomain.getPriceTwoAmount() );
        ocContractGoods.setContractGoodsValueNum( ocContractGoodsDomain.getContractGoodsValueNum() );
        ocContractGoods.setApplyRebmoney( ocContractGoodsDomain.getApplyRebmoney() );
        ocContractGoods.setPaasRebmoney( ocContractGoodsDomain.getPaasRebmoney() );
        ocContractGoods.setContractGoodsValue( ocContractGoodsDomain.getContractGoodsValue() );
        ocContractGoods.setContractGoodsValue1( ocContractGoodsDomain.getContractGoodsValue1() );
        // The flash-sale flag is the only field here read through an is-prefixed accessor; it is
        // passed to the setter without change.
        ocContractGoods.setFlashSaleGoodsFlag( ocContractGoodsDomain.isFlashSaleGoodsFlag() );

        // The new entity is returned as built; the caller's list converter adds it at the position
        // of its source element.
        return ocContractGoods;
    }

    /**
     * Converts a list of goods domains into a new list of goods entities. A null list returns
     * null, which the package merges treat as "leave the target's goods alone". A list such as
     * [g1, null, g2] becomes [e1, null, e2], keeping size 3 and the same positions.
     */
    protected List<OcContractGoods> ocContractGoodsDomainListToOcContractGoodsList(List<OcContractGoodsDomain> list) {
        if ( list == null ) {
            return null;
        }

        // The capacity is set to the source size so the list does not need to grow while filling.
        // The list stays an ordinary growable ArrayList afterwards.
        List<OcContractGoods> list1 = new ArrayList<OcContractGoods>( list.size() );
        // One add per source element keeps the indexes aligned: element i of the result always
        // comes from element i of the source.
        for ( OcContractGoodsDomain ocContractGoodsDomain : list ) {
            list1.add( ocContractGoodsDomainToOcContractGoods( ocContractGoodsDomain ) );
        }

        // The result is always a new list, even for an empty source: [] gives a new empty
        // ArrayList. That non-null empty result is what makes an empty source list clear the
        // target in the package merges.
        return list1;
    }

    /**
     * Builds a new OcContractGoodsDomain from a goods entity. Every field is copied
     * unconditionally, the same way as the opposite converter, and a null entity yields null.
     */
    protected OcContractGoodsDomain ocContractGoodsToOcContractGoodsDomain(OcContractGoods ocContractGoods) {
        if ( ocContractGoods == null ) {
            return null;
        }

        // A new domain object is created per call, so the resulting domain list never holds the
        // entity objects themselves.
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();

        // Setters run without null checks; any entity field that is null is null on the new domain
        // element too.
        ocContractGoodsDomain.setGoodsNum1( ocContractGoods.getGoodsNum1() );
        ocContractGoodsDomain.setGoodsCamount1( ocContractGoods.getGoodsCamount1() );
        ocContractGoodsDomain.setPartsnameNumunit1( ocContractGoods.getPartsnameNumunit1() );
        ocContractGoodsDomain.setContractGoodsSendnum1( ocContractGoods.getContractGoodsSendnum1() );
        ocContractGoodsDomain.setContractGoodsRefnum1( ocContractGoods.getContractGoodsRefnum1() );
        ocContractGoodsDomain.setContractGoodsOknum1( ocContractGoods.getContractGoodsOknum1() );
        ocContractGoodsDomain.setContractGoodsOknum( ocContractGoods.getContractGoodsOknum() );
        ocContractGoodsDomain.setContractGoodsOkweight( ocContractGoods.getContractGoodsOkweight() );
        ocContractGoodsDomain.setBrandCode( ocContractGoods.getBrandCode() );
        ocContractGoodsDomain.setBrandName( ocContractGoods.getBrandName() );
        ocContractGoodsDomain.setPricesetCurrency( ocContractGoods.getPricesetCurrency() );
        ocContractGoodsDomain.setPricesetCurrency1( ocContractGoods.getPricesetCurrency1() );
        ocContractGoodsDomain.setGoodsClass( ocContractGoods.getGoodsClass() );
        ocContractGoodsDomain.setMemberMcode( ocContractGoods.getMemberMcode() );
        ocContractGoodsDomain.setMemberMname( ocContractGoods.getMemberMname() );
        ocContractGoodsDomain.setGoodsDay( ocContractGoods.getGoodsDay() );
        ocContractGoodsDomain.setGoodsDayinfo( ocContractGoods.getGoodsDayinfo() );
        ocContractGoodsDomain.setMemo( ocContractGoods.getMemo() );
        ocContractGoodsDomain.setDataState( ocContractGoods.getDataState() );
        ocContractGoodsDomain.setContractGoodsId( ocContractGoods.getContractGoodsId() );
        ocContractGoodsDomain.setContractGoodsCode( ocContractGoods.getContractGoodsCode() );
        ocContractGoodsDomain.setContractBillcode( ocContractGoods.getContractBillcode() );
        ocContractGoodsDomain.setPackageCode( ocContractGoods.getPackageCode() );
        ocContractGoodsDomain.setSkuCode( ocContractGoods.getSkuCode() );
        ocContractGoodsDomain.setSkuBarcode( ocContractGoods.getSkuBarcode() );
        ocContractGoodsDomain.setSkuName( ocContractGoods.getSkuName() );
        ocContractGoodsDomain.setGoodsOldcode( ocContractGoods.getGoodsOldcode() );
        ocContractGoodsDomain.setSkuOldcode( ocContractGoods.getSkuOldcode() );
        ocContractGoodsDomain.setSpuCode( ocContractGoods.getSpuCode() );
        ocContractGoodsDomain.setMemberCode( ocContractGoods.getMemberCode() );
        ocContractGoodsDomain.setMemberName( ocContractGoods.getMemberName() );
        ocContractGoodsDomain.setMemberCcode( ocContractGoods.getMemberCcode() );
        ocContractGoodsDomain.setMemberCname( ocContractGoods.getMemberCname() );
        ocContractGoodsDomain.setGoodsShowno( ocContractGoods.getGoodsShowno() );
        ocContractGoodsDomain.setSkuShowno( ocContractGoods.getSkuShowno() );
        ocContractGoodsDomain.setGoodsNo( ocContractGoods.getGoodsNo() );
        ocContractGoodsDomain.setSkuNo( ocContractGoods.getSkuNo() );
        ocContractGoodsDomain.setContractGoodsOldcode( ocContractGoods.getContractGoodsOldcode() );
        ocContractGoodsDomain.setContractGoodsType( ocContractGoods.getContractGoodsType() );
        ocContractGoodsDomain.setContractGoodsGtype( ocContractGoods.getContractGoodsGtype() );
        ocContractGoodsDomain.setSkuEocode( ocContractGoods.getSkuEocode() );
        ocContractGoodsDomain.setGoodsEocode( ocContractGoods.getGoodsEocode() );
        ocContractGoodsDomain.setMemberBcode( ocContractGoods.getMemberBcode() );
        ocContractGoodsDomain.setMemberBname( ocContractGoods.getMemberBname() );
        ocContractGoodsDomain.setMschannelCode( ocContractGoods.getMschannelCode() );
        ocContractGoodsDomain.setMschannelName( ocContractGoods.getMschannelName() );
        ocContractGoodsDomain.setChannelCode( ocContractGoods.getChannelCode() );
        ocContractGoodsDomain.setChannelName( ocContractGoods.getChannelName() );
        ocContractGoodsDomain.setGoodsCode( ocContractGoods.getGoodsCode() );
        ocContractGoodsDomain.setGoodsName( ocContractGoods.getGoodsName() );
        ocContractGoodsDomain.setGoodsShowname( ocContractGoods.getGoodsShowname() );
        ocContractGoodsDomain.setGoodsCamount( ocContractGoods.getGoodsCamount() );
        ocContractGoodsDomain.setGoodsCweight( ocContractGoods.getGoodsCweight() );
        ocContractGoodsDomain.setGoodsOrigin( ocContractGoods.getGoodsOrigin() );
        ocContractGoodsDomain.setGoodsPro( ocContractGoods.getGoodsPro() );
        ocContractGoodsDomain.setGoodsType( ocContractGoods.getGoodsType() );
        ocContractGoodsDomain.setClasstreeCode( ocContractGoods.getClasstreeCode() );
        ocContractGoodsDomain.setClasstreeShopcode( ocContractGoods.getClasstreeShopcode() );
        ocContractGoodsDomain.setClasstreeName( ocContractGoods.getClasstreeName() );
        ocContractGoodsDomain.setClasstreeShopname( ocContractGoods.getClasstreeShopname() );
        ocContractGoodsDomain.setContractGoodsBoxnum( ocContractGoods.getContractGoodsBoxnum() );
        ocContractGoodsDomain.setContractGoodsBoxprice( ocContractGoods.getContractGoodsBoxprice() );
        ocContractGoodsDomain.setContractGoodsBoxamt( ocContractGoods.getContractGoodsBoxamt() );
        ocContractGoodsDomain.setPntreeCode( ocContractGoods.getPntreeCode() );
        ocContractGoodsDomain.setPntreeName( ocContractGoods.getPntreeName() );
        ocContractGoodsDomain.setPartsnameName( ocContractGoods.getPartsnameName() );
        ocContractGoodsDomain.setProductareaName( ocContractGoods.getProductareaName() );
        ocContractGoodsDomain.setGoodsMaterial( ocContractGoods.getGoodsMaterial() );
        ocContractGoodsDomain.setGoodsSpec( ocContractGoods.getGoodsSpec() );
        ocContractGoodsDomain.setGoodsSpec1( ocContractGoods.getGoodsSpec1() );
        ocContractGoodsDomain.setGoodsSpec2( ocContractGoods.getGoodsSpec2() );
        ocContractGoodsDomain.setGoodsSpec3( ocContractGoods.getGoodsSpec3() );
        ocContractGoodsDomain.setGoodsSpec4( ocContractGoods.getGoodsSpec4() );
        ocContractGoodsDomain.setGoodsSpec5( ocContractGoods.getGoodsSpec5() );
        ocContractGoodsDomain.setGoodsProperty( ocContractGoods.getGoodsProperty() );
        ocContractGoodsDomain.setGoodsProperty1( ocContractGoods.getGoodsProperty1() );
        ocContractGoodsDomain.setGoodsProperty2( ocContractGoods.getGoodsProperty2() );
        ocContractGoodsDomain.setGoodsProperty3( ocContractGoods.getGoodsProperty3() );
        ocContractGoodsDomain.setGoodsProperty4( ocContractGoods.getGoodsProperty4() );
        ocContractGoodsDomain.setGoodsProperty5( ocContractGoods.getGoodsProperty5() );
        ocContractGoodsDomain.setGoodsMinnum( ocContractGoods.getGoodsMinnum() );
        ocContractGoodsDomain.setGoodsOneweight( ocContractGoods.getGoodsOneweight() );
        ocContractGoodsDomain.setGoodsWeight( ocContractGoods.getGoodsWeight() );
        ocContractGoodsDomain.setGoodsNum( ocContractGoods.getGoodsNum() );
        ocContractGoodsDomain.setGoodsSupplynum( ocContractGoods.getGoodsSupplynum() );
        ocContractGoodsDomain.setGoodsSupplyweight( ocContractGoods.getGoodsSupplyweight() );
        ocContractGoodsDomain.setGoodsAhnum( ocContractGoods.getGoodsAhnum() );
        ocContractGoodsDomain.setGoodsAhweight( ocContractGoods.getGoodsAhweight() );
        ocContractGoodsDomain.setGoodsHangnum( ocContractGoods.getGoodsHangnum() );
        ocContractGoodsDomain.setGoodsHangweight( ocContractGoods.getGoodsHangweight() );
        ocContractGoodsDomain.setGoodsTopnum( ocContractGoods.getGoodsTopnum() );
        ocContractGoodsDomain.setGoodsTopweight( ocContractGoods.getGoodsTopweight() );
        ocContractGoodsDomain.setGoodsOrdnum( ocContractGoods.getGoodsOrdnum() );
        ocContractGoodsDomain.setGoodsOrdweight( ocContractGoods.getGoodsOrdweight() );
        ocContractGoodsDomain.setPartsnameNumunit( ocContractGoods.getPartsnameNumunit() );
        ocContractGoodsDomain.setPartsnameWeightunit( ocContractGoods.getPartsnameWeightunit() );
        ocContractGoodsDomain.setContractGoodsPrice( ocContractGoods.getContractGoodsPrice() );
        ocContractGoodsDomain.setContractGoodsMoney( ocContractGoods.getContractGoodsMoney() );
        ocContractGoodsDomain.setContractGoodsInmoney( ocContractGoods.getContractGoodsInmoney() );
        ocContractGoodsDomain.setContractGoodsPefinmoney( ocContractGoods.getContractGoodsPefinmoney() );
        ocContractGoodsDomain.setContractGoodsPefmoney( ocContractGoods.getContractGoodsPefmoney() );
        ocContractGoodsDomain.setContractGoodsPefprice( ocContractGoods.getContractGoodsPefprice() );
        ocContractGoodsDomain.setPricesetNprice( ocContractGoods.getPricesetNprice() );
        ocContractGoodsDomain.setPricesetMakeprice( ocContractGoods.getPricesetMakeprice() );
        ocContractGoodsDomain.setPricesetBaseprice( ocContractGoods.getPricesetBaseprice() );
        ocContractGoodsDomain.setPricesetAsprice( ocContractGoods.getPricesetAsprice() );
        ocContractGoodsDomain.setPricesetType( ocContractGoods.getPricesetType() );
        ocContractGoodsDomain.setPricesetRefrice( ocContractGoods.getPricesetRefrice() );
        ocContractGoodsDomain.setPricesetPrefprice( ocContractGoods.getPricesetPrefprice() );
        ocContractGoodsDomain.setPricesetInsideprice( ocContractGoods.getPricesetInsideprice() );
        ocContractGoodsDomain.setContractGoodsSendnum( ocContractGoods.getContractGoodsSendnum() );
        ocContractGoodsDomain.setContractGoodsSendweight( ocContractGoods.getContractGoodsSendweight() );
        ocContractGoodsDomain.setContractGoodsRefweight( ocContractGoods.getContractGoodsRefweight() );
        ocContractGoodsDomain.setContractGoodsRefnum( ocContractGoods.getContractGoodsRefnum() );
        ocContractGoodsDomain.setWarehouseName( ocContractGoods.getWarehouseName() );
        ocContractGoodsDomain.setAreaName( ocContractGoods.getAreaName() );
        ocContractGoodsDomain.setAreaCode( ocContractGoods.getAreaCode() );
        ocContractGoodsDomain.setWarehouseCode( ocContractGoods.getWarehouseCode() );
        ocContractGoodsDomain.setGoodsContract( ocContractGoods.getGoodsContract() );
        ocContractGoodsDomain.setDataPic( ocContractGoods.getDataPic() );
        ocContractGoodsDomain.setDataPicpath( ocContractGoods.getDataPicpath() );
        ocContractGoodsDomain.setMemberContact( ocContractGoods.getMemberContact() );
        ocContractGoodsDomain.setMemberContactPhone( ocContractGoods.getMemberContactPhone() );
        ocContractGoodsDomain.setDataOpbillstate( ocContractGoods.getDataOpbillstate() );
        ocContractGoodsDomain.setMemberContactQq( ocContractGoods.getMemberContactQq() );
        ocContractGoodsDomain.setGinfoCode( ocContractGoods.getGinfoCode() );
        ocContractGoodsDomain.setAppmanageIcode( ocContractGoods.getAppmanageIcode() );
        ocContractGoodsDomain.setContractGoodsAppraise( ocContractGoods.getContractGoodsAppraise() );
        ocContractGoodsDomain.setContractGoodsRemark( ocContractGoods.getContractGoodsRemark() );
        ocContractGoodsDomain.setTenantCode( ocContractGoods.getTenantCode() );
        ocContractGoodsDomain.setRefundFlag( ocContractGoods.getRefundFlag() );
        ocContractGoodsDomain.setGoodsRemark( ocContractGoods.getGoodsRemark() );
        // The two Aref fields come late here and first in the other converter. The position has no
        // effect because each setter reads only its own getter.
        ocContractGoodsDomain.setContractGoodsArefweight( ocContractGoods.getContractGoodsArefweight() );
        ocContractGoodsDomain.setContractGoodsArefnum( ocContractGoods.getContractGoodsArefnum() );
        ocContractGoodsDomain.setPricesetAllprice( ocContractGoods.getPricesetAllprice() );
        ocContractGoodsDomain.setPricesetNprice1( ocContractGoods.getPricesetNprice1() );
        ocContractGoodsDomain.setContractGoodsOprice( ocContractGoods.getContractGoodsOprice() );
        ocContractGoodsDomain.setContractGoodsOremoney( ocContractGoods.getContractGoodsOremoney() );
        ocContractGoodsDomain.setContractGoodsOrefnum( ocContractGoods.getContractGoodsOrefnum() );
        ocContractGoodsDomain.setContractGoodsOrefweight( ocContractGoods.getContractGoodsOrefweight() );
        ocContractGoodsDomain.setContractGoodsAremoney( ocContractGoods.getContractGoodsAremoney() );
        ocContractGoodsDomain.setContractGoodsRemoney( ocContractGoods.getContractGoodsRemoney() );
        ocContractGoodsDomain.setGoodsUnitstr( ocContractGoods.getGoodsUnitstr() );
        ocContractGoodsDomain.setGoodsWeightstr( ocContractGoods.getGoodsWeightstr() );
        ocContractGoodsDomain.setContractGoodsValue( ocContractGoods.getContractGoodsValue() );
        ocContractGoodsDomain.setContractGoodsValue1( ocContractGoods.getContractGoodsValue1() );
        ocContractGoodsDomain.setInventoryType( ocContractGoods.getInventoryType() );
        ocContractGoodsDomain.setPriceTwoAmount( ocContractGoods.getPriceTwoAmount() );
        ocContractGoodsDomain.setContractGoodsValueNum( ocContractGoods.getContractGoodsValueNum() );
        ocContractGoodsDomain.setApplyRebmoney( ocContractGoods.getApplyRebmoney() );
        ocContractGoodsDomain.setPaasRebmoney( ocContractGoods.getPaasRebmoney() );
        // The flag is passed through its is-prefixed accessor, matching the other converter, so it
        // keeps the same value in both directions.
        ocContractGoodsDomain.setFlashSaleGoodsFlag( ocContractGoods.isFlashSaleGoodsFlag() );

        return ocContractGoodsDomain;
    }

    /**
     * Converts a list of goods entities into a new list of goods domains with the same null
     * handling as the other list converter. Null stays null, null elements stay null in place, and
     * order and size are kept.
     */
    protected List<OcContractGoodsDomain> ocContractGoodsListToOcContractGoodsDomainList(List<OcContractGoods> list) {
        if ( list == null ) {
            return null;
        }

        // Sized to the source list so filling it does not resize. For example, a source of 5
        // entities gives a result that reaches size 5 after the loop.
        List<OcContractGoodsDomain> list1 = new ArrayList<OcContractGoodsDomain>( list.size() );
        // Each element goes through ocContractGoodsToOcContractGoodsDomain, so element i of the
        // result is a new domain object made from element i of the source.
        for ( OcContractGoods ocContractGoods : list ) {
            list1.add( ocContractGoodsToOcContractGoodsDomain( ocContractGoods ) );
        }

        // A new list is returned even when the source is empty, so updateTargetEntityDomain clears
        // the domain's goods when the entity's list is empty.
        return list1;
    }
}
