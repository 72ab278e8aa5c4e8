/*
 * Merges contract data between three shapes: the OcContract entity, the OcContractDomain input and
 * the OcContractReDomain result. It also builds an OcCflowNodeReDomain from an OcCflowNode. The
 * three update methods change an existing target in place instead of returning a new object. Each
 * scalar field is written only when the source value is non-null, so a null in the source means
 * "keep what the target already has". Package lists that cross between entity and domain form are
 * rebuilt object by object through the protected converters, which also rebuild each package's
 * goods list. The domain-to-re-domain merge hands over its lists as new list objects that hold the
 * same element objects. The class has no fields, so every result depends only on the arguments
 * passed in.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcCflowNodeReDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.contract.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.contract.model.OcCflowNode;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcPackage;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @Description: 合同实体复制器实现类
 */
@Component
public class ContractCopierImpl implements ContractCopier {

    @Override
    public void updateTargetEntity(OcContract target, OcContractDomain source) {
        // A null source is a no-op: no field and no list of the target changes, and a null target
        // is never dereferenced on this path.
        if (source == null) {
            return;
        }

        // This is the merge rule used for every scalar below. For example, if target holds "A" and
        // source holds null, target keeps "A"; if source holds "B", target becomes "B". So this
        // method can replace a value but can never clear a field back to null.
        if (source.getBusinessOrderno() != null) {
            target.setBusinessOrderno(source.getBusinessOrderno());
        }

        // Only null is skipped. A non-null value is written even if it is a type's default or
        // "off" value, so a flag the source sets off does replace an on flag in the target.
        if (source.getShoppingGoodsFlag() != null) {
            target.setShoppingGoodsFlag(source.getShoppingGoodsFlag());
        }

        if (source.getOrderAutoSignRemindFlag() != null) {
            target.setOrderAutoSignRemindFlag(source.getOrderAutoSignRemindFlag());
        }

        if (source.getOrderPayRemindFlag() != null) {
            target.setOrderPayRemindFlag(source.getOrderPayRemindFlag());
        }

        // The two currency fields are checked and copied separately. A source that sets only
        // pricesetCurrency leaves the target's pricesetCurrency1 as it was, even if the pair then
        // disagrees.
        if (source.getPricesetCurrency() != null) {
            target.setPricesetCurrency(source.getPricesetCurrency());
        }

        if (source.getPricesetCurrency1() != null) {
            target.setPricesetCurrency1(source.getPricesetCurrency1());
        }

        if (source.getRefundFlag() != null) {
            target.setRefundFlag(source.getRefundFlag());
        }

        if (source.getContractEcurl() != null) {
            target.setContractEcurl(source.getContractEcurl());
        }

        // The sent quantity and sent weight are copied as given. Neither is checked against
        // goodsNum or goodsWeight, and neither is derived from the packages handled below.
        if (source.getContractSendnum() != null) {
            target.setContractSendnum(source.getContractSendnum());
        }

        if (source.getContractSendweight() != null) {
            target.setContractSendweight(source.getContractSendweight());
        }

        // The package list has two paths. Both depend on the conversion result, which is null only
        // when source.getPackageList() is null. In that case the target's list, or its null, is
        // left exactly as it was. A non-null but empty source list does change the target: an
        // existing list is emptied, and a missing list becomes an empty one.
        if (target.getPackageList() != null) {
            // The source packages are converted into a brand-new list of new OcPackage objects
            // before anything touches the target. Because of that, clearing the target's list on
            // the next lines cannot disturb the data being copied in. Each converted package also
            // gets its own converted goods list.
            List<OcPackage> list = ocPackageDomainListToOcPackageList(source.getPackageList());
            if (list != null) {
                // Clearing and refilling keeps the target's existing list object. Any code still
                // holding a reference to that list sees the new contents, which would not happen
                // if a new list were set. For example, target [p1, p2, p3] and source [d1] give
                // the same list object holding only the entity converted from d1.
                target.getPackageList().clear();
                target.getPackageList().addAll(list);
            }
        } else {
            // The target had no package list, so the freshly built list becomes the target's list
            // directly. It is a new ArrayList, so later adds or removes on the target do not reach
            // the source's domain list.
            List<OcPackage> list = ocPackageDomainListToOcPackageList(source.getPackageList());
            if (list != null) {
                target.setPackageList(list);
            }
        }

        // The identity field is overwritten whenever the source carries one. Merging a source with
        // a different non-null contractId into a loaded entity therefore changes which record the
        // entity refers to; a null id in the source keeps the entity's id.
        if (source.getContractId() != null) {
            target.setContractId(source.getContractId());
        }

        // Each bill code variant is copied on its own null check. A source that fills only some of
        // them leaves the others as the target had them.
        if (source.getContractBillcode() != null) {
            target.setContractBillcode(source.getContractBillcode());
        }

        if (source.getContractBbillcode() != null) {
            target.setContractBbillcode(source.getContractBbillcode());
        }

        if (source.getContractNbillcode() != null) {
            target.setContractNbillcode(source.getContractNbillcode());
        }

        if (source.getContractNbbillcode() != null) {
            target.setContractNbbillcode(source.getContractNbbillcode());
        }

        // Member code and member name are separate fields with separate null checks. A source
        // carrying only memberCode leaves the old memberName in place, so the pair can end up
        // mismatched. The same holds for the B, C, M and G member pairs further down.
        if (source.getMemberCode() != null) {
            target.setMemberCode(source.getMemberCode());
        }

        if (source.getMemberName() != null) {
            target.setMemberName(source.getMemberName());
        }

        if (source.getMemberBcode() != null) {
            target.setMemberBcode(source.getMemberBcode());
        }

        if (source.getMemberBname() != null) {
            target.setMemberBname(source.getMemberBname());
        }

        if (source.getMemberCcode() != null) {
            target.setMemberCcode(source.getMemberCcode());
        }

        if (source.getMemberCname() != null) {
            target.setMemberCname(source.getMemberCname());
        }

        if (source.getContractProperty() != null) {
            target.setContractProperty(source.getContractProperty());
        }

        // Channel code and name follow the same independent-copy rule as the member pairs. Neither
        // one is looked up or checked against the other.
        if (source.getChannelCode() != null) {
            target.setChannelCode(source.getChannelCode());
        }

        if (source.getChannelName() != null) {
            target.setChannelName(source.getChannelName());
        }

        // Contract type and its companion field are copied verbatim. Nothing in this method
        // branches on their values, so every type gets the same field-by-field merge.
        if (source.getContractType() != null) {
            target.setContractType(source.getContractType());
        }

        if (source.getContractTypepro() != null) {
            target.setContractTypepro(source.getContractTypepro());
        }

        if (source.getContractBlance() != null) {
            target.setContractBlance(source.getContractBlance());
        }

        if (source.getContractPmode() != null) {
            target.setContractPmode(source.getContractPmode());
        }

        if (source.getContractPumode() != null) {
            target.setContractPumode(source.getContractPumode());
        }

        // Quantity and weight totals are taken straight from the source. They are not recomputed
        // from the package or goods lists, so a source whose totals disagree with its packages
        // keeps that disagreement in the target.
        if (source.getGoodsNum() != null) {
            target.setGoodsNum(source.getGoodsNum());
        }

        if (source.getGoodsWeight() != null) {
            target.setGoodsWeight(source.getGoodsWeight());
        }

        if (source.getGoodsAssistweight() != null) {
            target.setGoodsAssistweight(source.getGoodsAssistweight());
        }

        if (source.getPricesetRefrice() != null) {
            target.setPricesetRefrice(source.getPricesetRefrice());
        }

        // None of the money fields is derived here. Each amount overwrites the target's only when
        // the source amount is non-null, so a partial source can leave the target with a mix of
        // old and new amounts that no longer add up.
        if (source.getContractGmoney() != null) {
            target.setContractGmoney(source.getContractGmoney());
        }

        if (source.getContractPaygmoney() != null) {
            target.setContractPaygmoney(source.getContractPaygmoney());
        }

        if (source.getContractAmoney() != null) {
            target.setContractAmoney(source.getContractAmoney());
        }

        if (source.getContractPayamoney() != null) {
            target.setContractPayamoney(source.getContractPayamoney());
        }

        if (source.getContractEarnest() != null) {
            target.setContractEarnest(source.getContractEarnest());
        }

        if (source.getContractPaymoney() != null) {
            target.setContractPaymoney(source.getContractPaymoney());
        }

        // The pay date is written like any other value. Nothing compares it with the effective,
        // deposit or invoice dates copied further down.
        if (source.getContractPaydate() != null) {
            target.setContractPaydate(source.getContractPaydate());
        }

        if (source.getContractInmoney() != null) {
            target.setContractInmoney(source.getContractInmoney());
        }

        if (source.getContractMoney() != null) {
            target.setContractMoney(source.getContractMoney());
        }

        // The currency type and the data quantity, weight and money fields that follow are copied
        // under the same null-only rule. None of them is converted or scaled.
        if (source.getDdTypeCurrency() != null) {
            target.setDdTypeCurrency(source.getDdTypeCurrency());
        }

        if (source.getDataBnum() != null) {
            target.setDataBnum(source.getDataBnum());
        }

        if (source.getDataBweight() != null) {
            target.setDataBweight(source.getDataBweight());
        }

        if (source.getDataBmoney() != null) {
            target.setDataBmoney(source.getDataBmoney());
        }

        if (source.getGoodsPinprice() != null) {
            target.setGoodsPinprice(source.getGoodsPinprice());
        }

        if (source.getGoodsPbillno() != null) {
            target.setGoodsPbillno(source.getGoodsPbillno());
        }

        if (source.getGoodsPmoney() != null) {
            target.setGoodsPmoney(source.getGoodsPmoney());
        }

        if (source.getGoodsPmbillno() != null) {
            target.setGoodsPmbillno(source.getGoodsPmbillno());
        }

        if (source.getAreaName() != null) {
            target.setAreaName(source.getAreaName());
        }

        if (source.getContractRemark() != null) {
            target.setContractRemark(source.getContractRemark());
        }

        if (source.getGoodsMinnum() != null) {
            target.setGoodsMinnum(source.getGoodsMinnum());
        }

        if (source.getGoodsOnenum() != null) {
            target.setGoodsOnenum(source.getGoodsOnenum());
        }

        // The four contract dates are merged one by one. A source that sets only the effective
        // date leaves the deposit, invoice and validity dates unchanged.
        if (source.getContractEffectivedate() != null) {
            target.setContractEffectivedate(source.getContractEffectivedate());
        }

        if (source.getContractDepositdate() != null) {
            target.setContractDepositdate(source.getContractDepositdate());
        }

        if (source.getContractInvoicedate() != null) {
            target.setContractInvoicedate(source.getContractInvoicedate());
        }

        if (source.getContractValidate() != null) {
            target.setContractValidate(source.getContractValidate());
        }

        if (source.getContractInvoice() != null) {
            target.setContractInvoice(source.getContractInvoice());
        }

        // The receiving phone, address and member fields below are kept as the target had them
        // unless the source supplies each one. An incomplete receiving block in the source
        // therefore updates only the parts it contains.
        if (source.getGoodsLogmoney() != null) {
            target.setGoodsLogmoney(source.getGoodsLogmoney());
        }

        if (source.getGoodsReceiptPhone() != null) {
            target.setGoodsReceiptPhone(source.getGoodsReceiptPhone());
        }

        if (source.getGoodsReceiptArrdess() != null) {
            target.setGoodsReceiptArrdess(source.getGoodsReceiptArrdess());
        }

        if (source.getGoodsReceiptMem() != null) {
            target.setGoodsReceiptMem(source.getGoodsReceiptMem());
        }

        if (source.getMemo() != null) {
            target.setMemo(source.getMemo());
        }

        // The application and tenant codes are overwritten like ordinary fields. A non-null
        // tenantCode in the source moves the entity to that tenant's value, with no comparison
        // against the target's current tenant.
        if (source.getAppmanageIcode() != null) {
            target.setAppmanageIcode(source.getAppmanageIcode());
        }

        if (source.getTenantCode() != null) {
            target.setTenantCode(source.getTenantCode());
        }

        if (source.getPtradeSeqno() != null) {
            target.setPtradeSeqno(source.getPtradeSeqno());
        }

        if (source.getGoodsSupplierCode() != null) {
            target.setGoodsSupplierCode(source.getGoodsSupplierCode());
        }

        if (source.getGoodsSupplierName() != null) {
            target.setGoodsSupplierName(source.getGoodsSupplierName());
        }

        if (source.getFchannelCode() != null) {
            target.setFchannelCode(source.getFchannelCode());
        }

        if (source.getFaccountName() != null) {
            target.setFaccountName(source.getFaccountName());
        }

        if (source.getCashback() != null) {
            target.setCashback(source.getCashback());
        }

        if (source.getContractAppraise() != null) {
            target.setContractAppraise(source.getContractAppraise());
        }

        if (source.getRefundMoney() != null) {
            target.setRefundMoney(source.getRefundMoney());
        }

        // Contract state is set directly from the source whenever it is non-null. This method
        // applies no state-transition check, so any state value the source holds is accepted.
        if (source.getContractState() != null) {
            target.setContractState(source.getContractState());
        }

        if (source.getMschannelCode() != null) {
            target.setMschannelCode(source.getMschannelCode());
        }

        if (source.getMschannelName() != null) {
            target.setMschannelName(source.getMschannelName());
        }

        // The invoice state, area code, EC flag and show flag are each copied independently, even
        // though some of them relate to other fields.
        if (source.getContractInvstate() != null) {
            target.setContractInvstate(source.getContractInvstate());
        }

        if (source.getAreaCode() != null) {
            target.setAreaCode(source.getAreaCode());
        }

        if (source.getContractEcflag() != null) {
            target.setContractEcflag(source.getContractEcflag());
        }

        if (source.getContractShow() != null) {
            target.setContractShow(source.getContractShow());
        }

        // Only the string form of the data state is read from the source here. The entity's
        // dataState itself is not touched by this method.
        if (source.getDataStatestr() != null) {
            target.setDataStatestr(source.getDataStatestr());
        }

        if (source.getGoodsMoney() != null) {
            target.setGoodsMoney(source.getGoodsMoney());
        }

        if (source.getContractObillcode() != null) {
            target.setContractObillcode(source.getContractObillcode());
        }

        if (source.getContractDelcode() != null) {
            target.setContractDelcode(source.getContractDelcode());
        }

        if (source.getContractUserurl() != null) {
            target.setContractUserurl(source.getContractUserurl());
        }

        // The customer, company, department, employee and user code/name pairs each use two
        // separate null checks, so either half of a pair can change alone.
        if (source.getCustrelCode() != null) {
            target.setCustrelCode(source.getCustrelCode());
        }

        if (source.getCompanyCode() != null) {
            target.setCompanyCode(source.getCompanyCode());
        }

        if (source.getCompanyShortname() != null) {
            target.setCompanyShortname(source.getCompanyShortname());
        }

        if (source.getDepartCode() != null) {
            target.setDepartCode(source.getDepartCode());
        }

        if (source.getDepartShortname() != null) {
            target.setDepartShortname(source.getDepartShortname());
        }

        if (source.getEmployeeCode() != null) {
            target.setEmployeeCode(source.getEmployeeCode());
        }

        if (source.getEmployeeName() != null) {
            target.setEmployeeName(source.getEmployeeName());
        }

        if (source.getUserCode() != null) {
            target.setUserCode(source.getUserCode());
        }

        if (source.getUserName() != null) {
            target.setUserName(source.getUserName());
        }

        // Warehouse code and name are copied at the contract level only. The per-package warehouse
        // fields are carried separately inside the package conversion above.
        if (source.getWarehouseCode() != null) {
            target.setWarehouseCode(source.getWarehouseCode());
        }

        if (source.getWarehouseName() != null) {
            target.setWarehouseName(source.getWarehouseName());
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

        if (source.getMemberGname() != null) {
            target.setMemberGname(source.getMemberGname());
        }

        if (source.getMemberGcode() != null) {
            target.setMemberGcode(source.getMemberGcode());
        }

        // The lock flag is merged like any other value, so a non-null source value replaces the
        // target's lock state outright.
        if (source.getTwoAllMoney() != null) {
            target.setTwoAllMoney(source.getTwoAllMoney());
        }

        if (source.getLockOrder() != null) {
            target.setLockOrder(source.getLockOrder());
        }

        // Each extension slot is copied into the slot of the same name; none is shifted or
        // renumbered. Slots 9 to 11 are listed before the unnumbered slot and slots 1 to 8, but
        // the order has no effect because each one writes a different field.
        if (source.getContractExtValue9() != null) {
            target.setContractExtValue9(source.getContractExtValue9());
        }

        if (source.getContractExtValue10() != null) {
            target.setContractExtValue10(source.getContractExtValue10());
        }

        if (source.getContractExtValue11() != null) {
            target.setContractExtValue11(source.getContractExtValue11());
        }

        if (source.getContractExtValue() != null) {
            target.setContractExtValue(source.getContractExtValue());
        }

        if (source.getContractExtValue1() != null) {
            target.setContractExtValue1(source.getContractExtValue1());
        }

        if (source.getContractExtValue2() != null) {
            target.setContractExtValue2(source.getContractExtValue2());
        }

        if (source.getContractExtValue3() != null) {
            target.setContractExtValue3(source.getContractExtValue3());
        }

        if (source.getContractExtValue4() != null) {
            target.setContractExtValue4(source.getContractExtValue4());
        }

        if (source.getContractExtValue5() != null) {
            target.setContractExtValue5(source.getContractExtValue5());
        }

        if (source.getContractExtValue6() != null) {
            target.setContractExtValue6(source.getContractExtValue6());
        }

        if (source.getContractExtValue7() != null) {
            target.setContractExtValue7(source.getContractExtValue7());
        }

        if (source.getContractExtValue8() != null) {
            target.setContractExtValue8(source.getContractExtValue8());
        }

        // These three fields finish the merge; the method has no return value.
        if (source.getContractOremoney() != null) {
            target.setContractOremoney(source.getContractOremoney());
        }

        if (source.getContractOrefnum() != null) {
            target.setContractOrefnum(source.getContractOrefnum());
        }

        if (source.getContractOrefweight() != null) {
            target.setContractOrefweight(source.getContractOrefweight());
        }


    }

    @Override
    public void updateTargetEntityDomain(OcContractReDomain target, OcContract source) {
        // A null entity leaves the result object exactly as it was, including its package list.
        if (source == null) {
            return;
        }

        // Flags come first here and the warehouse and extension fields early, unlike in the other
        // direction. Each copy writes a different field, so the order changes nothing in the
        // result.
        if (source.getShoppingGoodsFlag() != null) {
            target.setShoppingGoodsFlag(source.getShoppingGoodsFlag());
        }

        if (source.getOrderAutoSignRemindFlag() != null) {
            target.setOrderAutoSignRemindFlag(source.getOrderAutoSignRemindFlag());
        }

        if (source.getOrderPayRemindFlag() != null) {
            target.setOrderPayRemindFlag(source.getOrderPayRemindFlag());
        }

        if (source.getWarehouseName() != null) {
            target.setWarehouseName(source.getWarehouseName());
        }

        if (source.getWarehouseCode() != null) {
            target.setWarehouseCode(source.getWarehouseCode());
        }

        // The extension slots are mapped one-to-one by name; slot 11 goes to slot 11, and so on.
        if (source.getContractExtValue11() != null) {
            target.setContractExtValue11(source.getContractExtValue11());
        }

        if (source.getContractExtValue9() != null) {
            target.setContractExtValue9(source.getContractExtValue9());
        }

        if (source.getContractExtValue10() != null) {
            target.setContractExtValue10(source.getContractExtValue10());
        }

        if (source.getContractExtValue() != null) {
            target.setContractExtValue(source.getContractExtValue());
        }

        if (source.getContractExtValue1() != null) {
            target.setContractExtValue1(source.getContractExtValue1());
        }

        if (source.getContractExtValue2() != null) {
            target.setContractExtValue2(source.getContractExtValue2());
        }

        if (source.getContractExtValue3() != null) {
            target.setContractExtValue3(source.getContractExtValue3());
        }

        if (source.getContractExtValue4() != null) {
            target.setContractExtValue4(source.getContractExtValue4());
        }

        if (source.getContractExtValue5() != null) {
            target.setContractExtValue5(source.getContractExtValue5());
        }

        if (source.getContractExtValue6() != null) {
            target.setContractExtValue6(source.getContractExtValue6());
        }

        if (source.getContractExtValue7() != null) {
            target.setContractExtValue7(source.getContractExtValue7());
        }

        if (source.getContractExtValue8() != null) {
            target.setContractExtValue8(source.getContractExtValue8());
        }

        if (source.getPricesetCurrency() != null) {
            target.setPricesetCurrency(source.getPricesetCurrency());
        }

        if (source.getPricesetCurrency1() != null) {
            target.setPricesetCurrency1(source.getPricesetCurrency1());
        }

        // The result's contractId is replaced by the entity's whenever the entity has one, so
        // after the merge the result identifies the entity's record.
        if (source.getContractId() != null) {
            target.setContractId(source.getContractId());
        }

        if (source.getContractBillcode() != null) {
            target.setContractBillcode(source.getContractBillcode());
        }

        if (source.getContractBbillcode() != null) {
            target.setContractBbillcode(source.getContractBbillcode());
        }

        if (source.getContractNbillcode() != null) {
            target.setContractNbillcode(source.getContractNbillcode());
        }

        if (source.getContractNbbillcode() != null) {
            target.setContractNbbillcode(source.getContractNbbillcode());
        }

        if (source.getContractObillcode() != null) {
            target.setContractObillcode(source.getContractObillcode());
        }

        if (source.getGoodsClass() != null) {
            target.setGoodsClass(source.getGoodsClass());
        }

        // Member code and name fields again use separate null checks. An entity with only some of
        // them set updates only those parts of the result.
        if (source.getMemberCode() != null) {
            target.setMemberCode(source.getMemberCode());
        }

        if (source.getMemberMcode() != null) {
            target.setMemberMcode(source.getMemberMcode());
        }

        if (source.getMemberMname() != null) {
            target.setMemberMname(source.getMemberMname());
        }

        if (source.getMemberName() != null) {
            target.setMemberName(source.getMemberName());
        }

        if (source.getMemberBcode() != null) {
            target.setMemberBcode(source.getMemberBcode());
        }

        if (source.getMemberBname() != null) {
            target.setMemberBname(source.getMemberBname());
        }

        if (source.getMemberGname() != null) {
            target.setMemberGname(source.getMemberGname());
        }

        if (source.getMemberGcode() != null) {
            target.setMemberGcode(source.getMemberGcode());
        }

        if (source.getContractDelcode() != null) {
            target.setContractDelcode(source.getContractDelcode());
        }

        if (source.getContractUserurl() != null) {
            target.setContractUserurl(source.getContractUserurl());
        }

        if (source.getMschannelCode() != null) {
            target.setMschannelCode(source.getMschannelCode());
        }

        if (source.getMschannelName() != null) {
            target.setMschannelName(source.getMschannelName());
        }

        if (source.getMemberCcode() != null) {
            target.setMemberCcode(source.getMemberCcode());
        }

        if (source.getMemberCname() != null) {
            target.setMemberCname(source.getMemberCname());
        }

        // Property, customer, organisation and channel fields are copied value by value with no
        // lookups.
        if (source.getContractProperty() != null) {
            target.setContractProperty(source.getContractProperty());
        }

        if (source.getCustrelCode() != null) {
            target.setCustrelCode(source.getCustrelCode());
        }

        if (source.getCompanyCode() != null) {
            target.setCompanyCode(source.getCompanyCode());
        }

        if (source.getCompanyShortname() != null) {
            target.setCompanyShortname(source.getCompanyShortname());
        }

        if (source.getDepartCode() != null) {
            target.setDepartCode(source.getDepartCode());
        }

        if (source.getDepartShortname() != null) {
            target.setDepartShortname(source.getDepartShortname());
        }

        if (source.getEmployeeCode() != null) {
            target.setEmployeeCode(source.getEmployeeCode());
        }

        if (source.getEmployeeName() != null) {
            target.setEmployeeName(source.getEmployeeName());
        }

        if (source.getChannelCode() != null) {
            target.setChannelCode(source.getChannelCode());
        }

        if (source.getChannelName() != null) {
            target.setChannelName(source.getChannelName());
        }

        if (source.getContractType() != null) {
            target.setContractType(source.getContractType());
        }

        if (source.getContractTypepro() != null) {
            target.setContractTypepro(source.getContractTypepro());
        }

        if (source.getContractBlance() != null) {
            target.setContractBlance(source.getContractBlance());
        }

        if (source.getContractPmode() != null) {
            target.setContractPmode(source.getContractPmode());
        }

        if (source.getContractPumode() != null) {
            target.setContractPumode(source.getContractPumode());
        }

        // Totals and amounts pass through unchanged. The result shows exactly what the entity
        // stores, not values recomputed from its packages.
        if (source.getGoodsNum() != null) {
            target.setGoodsNum(source.getGoodsNum());
        }

        if (source.getGoodsWeight() != null) {
            target.setGoodsWeight(source.getGoodsWeight());
        }

        if (source.getGoodsAssistweight() != null) {
            target.setGoodsAssistweight(source.getGoodsAssistweight());
        }

        if (source.getPricesetRefrice() != null) {
            target.setPricesetRefrice(source.getPricesetRefrice());
        }

        if (source.getContractGmoney() != null) {
            target.setContractGmoney(source.getContractGmoney());
        }

        if (source.getContractPaygmoney() != null) {
            target.setContractPaygmoney(source.getContractPaygmoney());
        }

        if (source.getContractAmoney() != null) {
            target.setContractAmoney(source.getContractAmoney());
        }

        if (source.getContractPayamoney() != null) {
            target.setContractPayamoney(source.getContractPayamoney());
        }

        if (source.getContractEarnest() != null) {
            target.setContractEarnest(source.getContractEarnest());
        }

        if (source.getContractPaymoney() != null) {
            target.setContractPaymoney(source.getContractPaymoney());
        }

        if (source.getContractPaydate() != null) {
            target.setContractPaydate(source.getContractPaydate());
        }

        if (source.getContractInmoney() != null) {
            target.setContractInmoney(source.getContractInmoney());
        }

        if (source.getContractMoney() != null) {
            target.setContractMoney(source.getContractMoney());
        }

        // Goods money is copied next to contract money, but each keeps its own value; neither is
        // derived from the other.
        if (source.getGoodsMoney() != null) {
            target.setGoodsMoney(source.getGoodsMoney());
        }

        if (source.getDdTypeCurrency() != null) {
            target.setDdTypeCurrency(source.getDdTypeCurrency());
        }

        if (source.getDataBnum() != null) {
            target.setDataBnum(source.getDataBnum());
        }

        if (source.getDataBweight() != null) {
            target.setDataBweight(source.getDataBweight());
        }

        if (source.getDataBmoney() != null) {
            target.setDataBmoney(source.getDataBmoney());
        }

        if (source.getGoodsPinprice() != null) {
            target.setGoodsPinprice(source.getGoodsPinprice());
        }

        if (source.getGoodsPbillno() != null) {
            target.setGoodsPbillno(source.getGoodsPbillno());
        }

        if (source.getGoodsPmoney() != null) {
            target.setGoodsPmoney(source.getGoodsPmoney());
        }

        if (source.getGoodsPmbillno() != null) {
            target.setGoodsPmbillno(source.getGoodsPmbillno());
        }

        if (source.getAreaName() != null) {
            target.setAreaName(source.getAreaName());
        }

        if (source.getContractRemark() != null) {
            target.setContractRemark(source.getContractRemark());
        }

        if (source.getGoodsMinnum() != null) {
            target.setGoodsMinnum(source.getGoodsMinnum());
        }

        if (source.getGoodsOnenum() != null) {
            target.setGoodsOnenum(source.getGoodsOnenum());
        }

        // Dates are copied only when present on the entity, so dates already set on the result
        // survive when the entity has none.
        if (source.getContractEffectivedate() != null) {
            target.setContractEffectivedate(source.getContractEffectivedate());
        }

        if (source.getContractDepositdate() != null) {
            target.setContractDepositdate(source.getContractDepositdate());
        }

        if (source.getContractInvoicedate() != null) {
            target.setContractInvoicedate(source.getContractInvoicedate());
        }

        if (source.getContractValidate() != null) {
            target.setContractValidate(source.getContractValidate());
        }

        if (source.getContractShow() != null) {
            target.setContractShow(source.getContractShow());
        }

        if (source.getContractEcurl() != null) {
            target.setContractEcurl(source.getContractEcurl());
        }

        if (source.getContractEcflag() != null) {
            target.setContractEcflag(source.getContractEcflag());
        }

        if (source.getContractInvstate() != null) {
            target.setContractInvstate(source.getContractInvstate());
        }

        if (source.getAreaCode() != null) {
            target.setAreaCode(source.getAreaCode());
        }

        if (source.getContractInvoice() != null) {
            target.setContractInvoice(source.getContractInvoice());
        }

        if (source.getGoodsLogmoney() != null) {
            target.setGoodsLogmoney(source.getGoodsLogmoney());
        }

        if (source.getGoodsReceiptPhone() != null) {
            target.setGoodsReceiptPhone(source.getGoodsReceiptPhone());
        }

        if (source.getGoodsReceiptArrdess() != null) {
            target.setGoodsReceiptArrdess(source.getGoodsReceiptArrdess());
        }

        if (source.getGoodsReceiptMem() != null) {
            target.setGoodsReceiptMem(source.getGoodsReceiptMem());
        }

        if (source.getDataStatestr() != null) {
            target.setDataStatestr(source.getDataStatestr());
        }

        if (source.getAppmanageIcode() != null) {
            target.setAppmanageIcode(source.getAppmanageIcode());
        }

        // The tenant code follows the entity, so the result reports the entity's tenant whenever
        // one is set.
        if (source.getTenantCode() != null) {
            target.setTenantCode(source.getTenantCode());
        }

        if (source.getPtradeSeqno() != null) {
            target.setPtradeSeqno(source.getPtradeSeqno());
        }

        if (source.getGoodsSupplierCode() != null) {
            target.setGoodsSupplierCode(source.getGoodsSupplierCode());
        }

        if (source.getGoodsSupplierName() != null) {
            target.setGoodsSupplierName(source.getGoodsSupplierName());
        }

        if (source.getFchannelCode() != null) {
            target.setFchannelCode(source.getFchannelCode());
        }

        if (source.getFaccountName() != null) {
            target.setFaccountName(source.getFaccountName());
        }

        if (source.getCashback() != null) {
            target.setCashback(source.getCashback());
        }

        if (source.getContractAppraise() != null) {
            target.setContractAppraise(source.getContractAppraise());
        }

        if (source.getContractSendnum() != null) {
            target.setContractSendnum(source.getContractSendnum());
        }

        if (source.getContractSendweight() != null) {
            target.setContractSendweight(source.getContractSendweight());
        }

        if (source.getRefundFlag() != null) {
            target.setRefundFlag(source.getRefundFlag());
        }

        if (source.getRefundMoney() != null) {
            target.setRefundMoney(source.getRefundMoney());
        }

        // Contract state is copied with no transition rules, so the result mirrors whatever state
        // the entity holds.
        if (source.getContractState() != null) {
            target.setContractState(source.getContractState());
        }

        if (source.getUserCode() != null) {
            target.setUserCode(source.getUserCode());
        }

        if (source.getUserName() != null) {
            target.setUserName(source.getUserName());
        }

        // This works like the package handling in updateTargetEntity, but in the opposite
        // direction. A null entity list leaves the result's list untouched, and an empty entity
        // list empties it or sets an empty one. The target's own list object is kept when it
        // already exists.
        if (target.getPackageList() != null) {
            // Each entity package becomes a new OcPackageDomain, and its goods list becomes a new
            // list of new goods domains. For example, two packages with three goods each yield two
            // new package domains holding three new goods domains each, none shared with the
            // entity.
            List<OcPackageDomain> list = ocPackageListToOcPackageDomainList(source.getPackageList());
            if (list != null) {
                target.getPackageList().clear();
                target.getPackageList().addAll(list);
            }
        } else {
            List<OcPackageDomain> list = ocPackageListToOcPackageDomainList(source.getPackageList());
            if (list != null) {
                // The result had no package list, so it takes the newly built list. That list
                // belongs to the result alone and shares no objects with the entity.
                target.setPackageList(list);
            }
        }

        if (source.getContractOremoney() != null) {
            target.setContractOremoney(source.getContractOremoney());
        }

        if (source.getContractOrefnum() != null) {
            target.setContractOrefnum(source.getContractOrefnum());
        }

        if (source.getContractOrefweight() != null) {
            target.setContractOrefweight(source.getContractOrefweight());
        }

        if (source.getLockOrder() != null) {
            target.setLockOrder(source.getLockOrder());
        }

        if (source.getTwoAllMoney() != null) {
            target.setTwoAllMoney(source.getTwoAllMoney());
        }

        if (source.getBusinessOrderno() != null) {
            target.setBusinessOrderno(source.getBusinessOrderno());
        }

        // Timestamps are copied only when the entity has them. A result built before the entity
        // was saved can therefore keep its own creation and modification times when the entity's
        // are null.
        if (source.getGmtCreate() != null) {
            target.setGmtCreate(source.getGmtCreate());
        }

        if (source.getGmtModified() != null) {
            target.setGmtModified(source.getGmtModified());
        }

        if (source.getMemo() != null) {
            target.setMemo(source.getMemo());
        }

        // This method sets dataState on the result; updateTargetEntity does not set it on the
        // entity.
        if (source.getDataState() != null) {
            target.setDataState(source.getDataState());
        }


    }

    /**
     * Merges an OcContractDomain into an existing OcContractReDomain. Besides the scalar fields
     * shared with the other merges, it copies the refund object, the send-goods, contract-pro,
     * settlement, package and goods lists, and several flags. It calls no converter, because both
     * sides already hold domain types. Every list therefore ends up holding the very same element
     * objects as the source, and changing an element through the result changes it in the source
     * too.
     */
    @Override
    public void updateTargetEntityReDomain(OcContractReDomain target, OcContractDomain source) {
        // A null source is a no-op; the result keeps every field and list it already had.
        if (source == null) {
            return;
        }

        // This is the only copy in the file without a null check. The source's freeFlag always
        // replaces the result's, whatever the result held before.
        target.setFreeFlag(source.isFreeFlag());

        // The order and call data states exist only in this merge; the entity-based merges do not
        // touch them.
        if (source.getOrderDataState() != null) {
            target.setOrderDataState(source.getOrderDataState());
        }

        if (source.getCallDataState() != null) {
            target.setCallDataState(source.getCallDataState());
        }

        if (source.getShoppingGoodsFlag() != null) {
            target.setShoppingGoodsFlag(source.getShoppingGoodsFlag());
        }

        if (source.getOrderAutoSignRemindFlag() != null) {
            target.setOrderAutoSignRemindFlag(source.getOrderAutoSignRemindFlag());
        }

        if (source.getOrderPayRemindFlag() != null) {
            target.setOrderPayRemindFlag(source.getOrderPayRemindFlag());
        }

        if (source.getWarehouseName() != null) {
            target.setWarehouseName(source.getWarehouseName());
        }

        if (source.getWarehouseCode() != null) {
            target.setWarehouseCode(source.getWarehouseCode());
        }

        // The extension slots are copied by matching name, as in the other two merges.
        if (source.getContractExtValue11() != null) {
            target.setContractExtValue11(source.getContractExtValue11());
        }

        if (source.getContractExtValue9() != null) {
            target.setContractExtValue9(source.getContractExtValue9());
        }

        if (source.getContractExtValue10() != null) {
            target.setContractExtValue10(source.getContractExtValue10());
        }

        if (source.getContractExtValue() != null) {
            target.setContractExtValue(source.getContractExtValue());
        }

        if (source.getContractExtValue1() != null) {
            target.setContractExtValue1(source.getContractExtValue1());
        }

        if (source.getContractExtValue2() != null) {
            target.setContractExtValue2(source.getContractExtValue2());
        }

        if (source.getContractExtValue3() != null) {
            target.setContractExtValue3(source.getContractExtValue3());
        }

        if (source.getContractExtValue4() != null) {
            target.setContractExtValue4(source.getContractExtValue4());
        }

        if (source.getContractExtValue5() != null) {
            target.setContractExtValue5(source.getContractExtValue5());
        }

        if (source.getContractExtValue6() != null) {
            target.setContractExtValue6(source.getContractExtValue6());
        }

        if (source.getContractExtValue7() != null) {
            target.setContractExtValue7(source.getContractExtValue7());
        }

        if (source.getContractExtValue8() != null) {
            target.setContractExtValue8(source.getContractExtValue8());
        }

        if (source.getPricesetCurrency() != null) {
            target.setPricesetCurrency(source.getPricesetCurrency());
        }

        if (source.getPricesetCurrency1() != null) {
            target.setPricesetCurrency1(source.getPricesetCurrency1());
        }

        // The identity is taken from the domain whenever present, so the result describes the same
        // contract id as the domain input.
        if (source.getContractId() != null) {
            target.setContractId(source.getContractId());
        }

        if (source.getContractBillcode() != null) {
            target.setContractBillcode(source.getContractBillcode());
        }

        if (source.getContractBbillcode() != null) {
            target.setContractBbillcode(source.getContractBbillcode());
        }

        if (source.getContractNbillcode() != null) {
            target.setContractNbillcode(source.getContractNbillcode());
        }

        if (source.getContractNbbillcode() != null) {
            target.setContractNbbillcode(source.getContractNbbillcode());
        }

        if (source.getContractObillcode() != null) {
            target.setContractObillcode(source.getContractObillcode());
        }

        if (source.getGoodsClass() != null) {
            target.setGoodsClass(source.getGoodsClass());
        }

        // Member code/name pairs are merged field by field, so a partial domain updates only the
        // halves it carries.
        if (source.getMemberCode() != null) {
            target.setMemberCode(source.getMemberCode());
        }

        if (source.getMemberMcode() != null) {
            target.setMemberMcode(source.getMemberMcode());
        }

        if (source.getMemberMname() != null) {
            target.setMemberMname(source.getMemberMname());
        }

        if (source.getMemberName() != null) {
            target.setMemberName(source.getMemberName());
        }

        if (source.getMemberBcode() != null) {
            target.setMemberBcode(source.getMemberBcode());
        }

        if (source.getMemberBname() != null) {
            target.setMemberBname(source.getMemberBname());
        }

        if (source.getMemberGname() != null) {
            target.setMemberGname(source.getMemberGname());
        }

        if (source.getMemberGcode() != null) {
            target.setMemberGcode(source.getMemberGcode());
        }

        if (source.getContractDelcode() != null) {
            target.setContractDelcode(source.getContractDelcode());
        }

        if (source.getContractUserurl() != null) {
            target.setContractUserurl(source.getContractUserurl());
        }

        if (source.getMschannelCode() != null) {
            target.setMschannelCode(source.getMschannelCode());
        }

        if (source.getMschannelName() != null) {
            target.setMschannelName(source.getMschannelName());
        }

        if (source.getMemberCcode() != null) {
            target.setMemberCcode(source.getMemberCcode());
        }

        if (source.getMemberCname() != null) {
            target.setMemberCname(source.getMemberCname());
        }

        if (source.getContractProperty() != null) {
            target.setContractProperty(source.getContractProperty());
        }

        if (source.getCustrelCode() != null) {
            target.setCustrelCode(source.getCustrelCode());
        }

        if (source.getCompanyCode() != null) {
            target.setCompanyCode(source.getCompanyCode());
        }

        if (source.getCompanyShortname() != null) {
            target.setCompanyShortname(source.getCompanyShortname());
        }

        if (source.getDepartCode() != null) {
            target.setDepartCode(source.getDepartCode());
        }

        if (source.getDepartShortname() != null) {
            target.setDepartShortname(source.getDepartShortname());
        }

        if (source.getEmployeeCode() != null) {
            target.setEmployeeCode(source.getEmployeeCode());
        }

        if (source.getEmployeeName() != null) {
            target.setEmployeeName(source.getEmployeeName());
        }

        if (source.getChannelCode() != null) {
            target.setChannelCode(source.getChannelCode());
        }

        if (source.getChannelName() != null) {
            target.setChannelName(source.getChannelName());
        }

        if (source.getContractType() != null) {
            target.setContractType(source.getContractType());
        }

        if (source.getContractTypepro() != null) {
            target.setContractTypepro(source.getContractTypepro());
        }

        if (source.getContractBlance() != null) {
            target.setContractBlance(source.getContractBlance());
        }

        if (source.getContractPmode() != null) {
            target.setContractPmode(source.getContractPmode());
        }

        if (source.getContractPumode() != null) {
            target.setContractPumode(source.getContractPumode());
        }

        // Totals and amounts are copied as given. The lists copied below are not summed to check
        // or rebuild them.
        if (source.getGoodsNum() != null) {
            target.setGoodsNum(source.getGoodsNum());
        }

        if (source.getGoodsWeight() != null) {
            target.setGoodsWeight(source.getGoodsWeight());
        }

        if (source.getGoodsAssistweight() != null) {
            target.setGoodsAssistweight(source.getGoodsAssistweight());
        }

        if (source.getPricesetRefrice() != null) {
            target.setPricesetRefrice(source.getPricesetRefrice());
        }

        if (source.getContractGmoney() != null) {
            target.setContractGmoney(source.getContractGmoney());
        }

        if (source.getContractPaygmoney() != null) {
            target.setContractPaygmoney(source.getContractPaygmoney());
        }

        if (source.getContractAmoney() != null) {
            target.setContractAmoney(source.getContractAmoney());
        }

        if (source.getContractPayamoney() != null) {
            target.setContractPayamoney(source.getContractPayamoney());
        }

        if (source.getContractEarnest() != null) {
            target.setContractEarnest(source.getContractEarnest());
        }

        if (source.getContractPaymoney() != null) {
            target.setContractPaymoney(source.getContractPaymoney());
        }

        if (source.getContractPaydate() != null) {
            target.setContractPaydate(source.getContractPaydate());
        }

        if (source.getContractInmoney() != null) {
            target.setContractInmoney(source.getContractInmoney());
        }

        if (source.getContractMoney() != null) {
            target.setContractMoney(source.getContractMoney());
        }

        if (source.getGoodsMoney() != null) {
            target.setGoodsMoney(source.getGoodsMoney());
        }

        if (source.getDdTypeCurrency() != null) {
            target.setDdTypeCurrency(source.getDdTypeCurrency());
        }

        if (source.getDataBnum() != null) {
            target.setDataBnum(source.getDataBnum());
        }

        if (source.getDataBweight() != null) {
            target.setDataBweight(source.getDataBweight());
        }

        if (source.getDataBmoney() != null) {
            target.setDataBmoney(source.getDataBmoney());
        }

        if (source.getGoodsPinprice() != null) {
            target.setGoodsPinprice(source.getGoodsPinprice());
        }

        if (source.getGoodsPbillno() != null) {
            target.setGoodsPbillno(source.getGoodsPbillno());
        }

        if (source.getGoodsPmoney() != null) {
            target.setGoodsPmoney(source.getGoodsPmoney());
        }

        if (source.getGoodsPmbillno() != null) {
            target.setGoodsPmbillno(source.getGoodsPmbillno());
        }

        if (source.getAreaName() != null) {
            target.setAreaName(source.getAreaName());
        }

        if (source.getContractRemark() != null) {
            target.setContractRemark(source.getContractRemark());
        }

        if (source.getGoodsMinnum() != null) {
            target.setGoodsMinnum(source.getGoodsMinnum());
        }

        if (source.getGoodsOnenum() != null) {
            target.setGoodsOnenum(source.getGoodsOnenum());
        }

        // Each date is merged separately; missing ones keep the result's earlier values.
        if (source.getContractEffectivedate() != null) {
            target.setContractEffectivedate(source.getContractEffectivedate());
        }

        if (source.getContractDepositdate() != null) {
            target.setContractDepositdate(source.getContractDepositdate());
        }

        if (source.getContractInvoicedate() != null) {
            target.setContractInvoicedate(source.getContractInvoicedate());
        }

        if (source.getContractValidate() != null) {
            target.setContractValidate(source.getContractValidate());
        }

        if (source.getContractShow() != null) {
            target.setContractShow(source.getContractShow());
        }

        if (source.getContractEcurl() != null) {
            target.setContractEcurl(source.getContractEcurl());
        }

        if (source.getContractEcflag() != null) {
            target.setContractEcflag(source.getContractEcflag());
        }

        if (source.getContractInvstate() != null) {
            target.setContractInvstate(source.getContractInvstate());
        }

        if (source.getAreaCode() != null) {
            target.setAreaCode(source.getAreaCode());
        }

        if (source.getContractInvoice() != null) {
            target.setContractInvoice(source.getContractInvoice());
        }

        if (source.getGoodsLogmoney() != null) {
            target.setGoodsLogmoney(source.getGoodsLogmoney());
        }

        if (source.getGoodsReceiptPhone() != null) {
            target.setGoodsReceiptPhone(source.getGoodsReceiptPhone());
        }

        if (source.getGoodsReceiptArrdess() != null) {
            target.setGoodsReceiptArrdess(source.getGoodsReceiptArrdess());
        }

        if (source.getGoodsReceiptMem() != null) {
            target.setGoodsReceiptMem(source.getGoodsReceiptMem());
        }

        if (source.getDataStatestr() != null) {
            target.setDataStatestr(source.getDataStatestr());
        }

        if (source.getAppmanageIcode() != null) {
            target.setAppmanageIcode(source.getAppmanageIcode());
        }

        // The tenant code follows the domain input whenever it is non-null.
        if (source.getTenantCode() != null) {
            target.setTenantCode(source.getTenantCode());
        }

        if (source.getPtradeSeqno() != null) {
            target.setPtradeSeqno(source.getPtradeSeqno());
        }

        if (source.getGoodsSupplierCode() != null) {
            target.setGoodsSupplierCode(source.getGoodsSupplierCode());
        }

        if (source.getGoodsSupplierName() != null) {
            target.setGoodsSupplierName(source.getGoodsSupplierName());
        }

        if (source.getFchannelCode() != null) {
            target.setFchannelCode(source.getFchannelCode());
        }

        if (source.getFaccountName() != null) {
            target.setFaccountName(source.getFaccountName());
        }

        if (source.getCashback() != null) {
            target.setCashback(source.getCashback());
        }

        if (source.getContractAppraise() != null) {
            target.setContractAppraise(source.getContractAppraise());
        }

        if (source.getContractSendnum() != null) {
            target.setContractSendnum(source.getContractSendnum());
        }

        if (source.getContractSendweight() != null) {
            target.setContractSendweight(source.getContractSendweight());
        }

        if (source.getRefundFlag() != null) {
            target.setRefundFlag(source.getRefundFlag());
        }

        if (source.getRefundMoney() != null) {
            target.setRefundMoney(source.getRefundMoney());
        }

        // The state value is taken as-is, with no check of the move from the result's current
        // state.
        if (source.getContractState() != null) {
            target.setContractState(source.getContractState());
        }

        if (source.getUserCode() != null) {
            target.setUserCode(source.getUserCode());
        }

        if (source.getUserName() != null) {
            target.setUserName(source.getUserName());
        }

        // The refund object is passed by reference, not copied. After this line the result and the
        // source point to the same refund domain, so changes through either one show in both.
        if (source.getOcRefundDomain() != null) {
            target.setOcRefundDomain(source.getOcRefundDomain());
        }

        // Every list below follows the same pattern. A null source list leaves the result's list,
        // or its null, unchanged. An empty source list empties the result's list or gives it a new
        // empty one. When both lists exist they must be distinct objects: clearing first would
        // otherwise empty the source too, and the addAll would add nothing.
        if (target.getSgSendgoodsGoodsDomainList() != null) {
            // Unlike the package conversion in the other merges, this is the source's own list,
            // not a converted copy, so its elements are handed over as they are.
            List<SgSendgoodsGoodsDomain> list = source.getSgSendgoodsGoodsDomainList();
            if (list != null) {
                // Refilling keeps the result's existing list object. For example, result [g1, g2]
                // and source [g3] leave the same list holding just g3, the identical object the
                // source holds.
                target.getSgSendgoodsGoodsDomainList().clear();
                target.getSgSendgoodsGoodsDomainList().addAll(list);
            }
        } else {
            List<SgSendgoodsGoodsDomain> list = source.getSgSendgoodsGoodsDomainList();
            if (list != null) {
                // A new ArrayList gives the result its own list object, so adding to or removing
                // from either list later does not affect the other. The elements inside are still
                // shared.
                target.setSgSendgoodsGoodsDomainList(new ArrayList<>(list));
            }
        }

        // Send-goods log entries use the same shared-element, separate-list handling as the
        // send-goods goods list above.
        if (target.getSgSendgoodsLogDomainList() != null) {
            List<SgSendgoodsLogDomain> list = source.getSgSendgoodsLogDomainList();
            if (list != null) {
                target.getSgSendgoodsLogDomainList().clear();
                target.getSgSendgoodsLogDomainList().addAll(list);
            }
        } else {
            List<SgSendgoodsLogDomain> list = source.getSgSendgoodsLogDomainList();
            if (list != null) {
                target.setSgSendgoodsLogDomainList(new ArrayList<>(list));
            }
        }

        // The contract-pro list is handed over the same way; each OcContractproDomain in the
        // result is the source's own object.
        if (target.getOcContractproDomainList() != null) {
            List<OcContractproDomain> list = source.getOcContractproDomainList();
            if (list != null) {
                target.getOcContractproDomainList().clear();
                target.getOcContractproDomainList().addAll(list);
            }
        } else {
            List<OcContractproDomain> list = source.getOcContractproDomainList();
            if (list != null) {
                target.setOcContractproDomainList(new ArrayList<>(list));
            }
        }

        // The control sequence number is merged between the list blocks. Like the other scalars,
        // it keeps the result's value when the source's is null.
        if (source.getContractCtrlSeqno() != null) {
            target.setContractCtrlSeqno(source.getContractCtrlSeqno());
        }

        // The settlement list getter has no Domain suffix but holds OcContractSettlDomain items,
        // which are shared with the source like the lists above.
        if (target.getOcContractSettlList() != null) {
            List<OcContractSettlDomain> list = source.getOcContractSettlList();
            if (list != null) {
                target.getOcContractSettlList().clear();
                target.getOcContractSettlList().addAll(list);
            }
        } else {
            List<OcContractSettlDomain> list = source.getOcContractSettlList();
            if (list != null) {
                target.setOcContractSettlList(new ArrayList<>(list));
            }
        }

        // Both sides hold OcPackageDomain here, so the packages are not converted as they are in
        // the entity-based merges. Each package, and the goods list inside it, is the source's own
        // object.
        if (target.getPackageList() != null) {
            List<OcPackageDomain> list = source.getPackageList();
            if (list != null) {
                target.getPackageList().clear();
                target.getPackageList().addAll(list);
            }
        } else {
            List<OcPackageDomain> list = source.getPackageList();
            if (list != null) {
                target.setPackageList(new ArrayList<>(list));
            }
        }

        // This is the only one of the three merges that copies the contract-level goods list; the
        // entity-based merges leave it alone.
        if (target.getGoodsList() != null) {
            List<OcContractGoodsDomain> list = source.getGoodsList();
            if (list != null) {
                target.getGoodsList().clear();
                target.getGoodsList().addAll(list);
            }
        } else {
            List<OcContractGoodsDomain> list = source.getGoodsList();
            if (list != null) {
                target.setGoodsList(new ArrayList<>(list));
            }
        }

        if (source.getContractOremoney() != null) {
            target.setContractOremoney(source.getContractOremoney());
        }

        if (source.getContractOrefnum() != null) {
            target.setContractOrefnum(source.getContractOrefnum());
        }

        if (source.getContractOrefweight() != null) {
            target.setContractOrefweight(source.getContractOrefweight());
        }

        // The OK money field is merged only in this method; the entity-based merges do not carry
        // it.
        if (source.getContractOkMoney() != null) {
            target.setContractOkMoney(source.getContractOkMoney());
        }

        // The send-goods re-domain list uses the same pattern, so the result shares its
        // SgSendgoodsReDomain objects with the source.
        if (target.getSgSendgoodsReDomainList() != null) {
            List<SgSendgoodsReDomain> list = source.getSgSendgoodsReDomainList();
            if (list != null) {
                target.getSgSendgoodsReDomainList().clear();
                target.getSgSendgoodsReDomainList().addAll(list);
            }
        } else {
            List<SgSendgoodsReDomain> list = source.getSgSendgoodsReDomainList();
            if (list != null) {
                target.setSgSendgoodsReDomainList(new ArrayList<>(list));
            }
        }

        if (source.getLockOrder() != null) {
            target.setLockOrder(source.getLockOrder());
        }

        // The new-create and flash-sale flags below are merged only in this method, each under the
        // null-only rule.
        if (source.getNewCreateFlag() != null) {
            target.setNewCreateFlag(source.getNewCreateFlag());
        }

        if (source.getTwoAllMoney() != null) {
            target.setTwoAllMoney(source.getTwoAllMoney());
        }

        if (source.getExistFlashSaleGoods() != null) {
            target.setExistFlashSaleGoods(source.getExistFlashSaleGoods());
        }

        if (source.getBusinessOrderno() != null) {
            target.setBusinessOrderno(source.getBusinessOrderno());
        }

        // The memo is the last field merged; the method returns nothing, and every change shows
        // through the result object.
        if (source.getMemo() != null) {
            target.setMemo(source.getMemo());
        }


    }

    /**
     * Builds a fresh OcCflowNodeReDomain from a flow node, or returns null for a null node. Unlike
     * the merge methods, it creates a new target and copies every listed field without null
     * checks, so null values in the node stay null in the result. Each call returns a separate
     * object, so callers may change the result without affecting earlier results.
     */
    @Override
    public OcCflowNodeReDomain copyOcCflowNodeToocCflowNodeReDomain(OcCflowNode ocCflowNode) {
        if ( ocCflowNode == null ) {
            return null;
        }
        // The result starts from the class's own defaults; only the fields set below are taken
        // from the node.
        OcCflowNodeReDomain ocCflowNodeReDomain = new OcCflowNodeReDomain();
        ocCflowNodeReDomain.setCflowNodeId(ocCflowNode.getCflowNodeId());
        ocCflowNodeReDomain.setCflowNodeCode(ocCflowNode.getCflowNodeCode());
        ocCflowNodeReDomain.setCflowNodeName(ocCflowNode.getCflowNodeName());
        ocCflowNodeReDomain.setCflowCode(ocCflowNode.getCflowCode());
        // The parent and next codes are copied as plain values. They are not resolved into linked
        // node objects, so the result does not connect to other nodes.
        ocCflowNodeReDomain.setCflowNodeParentcode(ocCflowNode.getCflowNodeParentcode());
        ocCflowNodeReDomain.setCflowNodeNextcode(ocCflowNode.getCflowNodeNextcode());
        ocCflowNodeReDomain.setCflowNodeIndex(ocCflowNode.getCflowNodeIndex());
        // The async, start and condition fields are passed straight through; nothing in this
        // method reads them to change how the copy is made.
        ocCflowNodeReDomain.setCflowNodeAsyn(ocCflowNode.getCflowNodeAsyn());
        ocCflowNodeReDomain.setCflowNodeStart(ocCflowNode.getCflowNodeStart());
        ocCflowNodeReDomain.setCflowPserviceCode(ocCflowNode.getCflowPserviceCode());
        ocCflowNodeReDomain.setCflowNodeCondition(ocCflowNode.getCflowNodeCondition());
        ocCflowNodeReDomain.setCflowNodeCallcon(ocCflowNode.getCflowNodeCallcon());
        ocCflowNodeReDomain.setCflowNodeCallparam(ocCflowNode.getCflowNodeCallparam());
        ocCflowNodeReDomain.setCflowNodeScallcon(ocCflowNode.getCflowNodeScallcon());
        ocCflowNodeReDomain.setCflowNodeScallparam(ocCflowNode.getCflowNodeScallparam());
        ocCflowNodeReDomain.setTenantCode(ocCflowNode.getTenantCode());
        // Timestamps and data state are copied even when null, unlike in the merges, so the result
        // always matches the node for these fields.
        ocCflowNodeReDomain.setGmtCreate(ocCflowNode.getGmtCreate());
        ocCflowNodeReDomain.setGmtModified(ocCflowNode.getGmtModified());
        ocCflowNodeReDomain.setMemo(ocCflowNode.getMemo());
        ocCflowNodeReDomain.setDataState(ocCflowNode.getDataState());
        return ocCflowNodeReDomain;
    }

    protected OcContractGoods ocContractGoodsDomainToOcContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
        if ( ocContractGoodsDomain == null ) {
            return null;
        }
        // A new entity is created for every domain item, so the converted list never shares goods
        // objects with its source.
        OcContractGoods ocContractGoods = new OcContractGoods();
        ocContractGoods.setContractGoodsArefweight(ocContractGoodsDomain.getContractGoodsArefweight());
        ocContractGoods.setContractGoodsArefnum(ocContractGoodsDomain.getContractGoodsArefnum());
        ocContractGoods.setGoodsNum1(ocContractGoodsDomain.getGoodsNum1());
        ocContractGoods.setGoodsCamount1(ocContractGoodsDomain.getGoodsCamount1());
        ocContractGoods.setPartsnameNumunit1(ocContractGoodsDomain.getPartsnameNumunit1());
        ocContractGoods.setContractGoodsSendnum1(ocContractGoodsDomain.getContractGoodsSendnum1());
        ocContractGoods.setContractGoodsRefnum1(ocContractGoodsDomain.getContractGoodsRefnum1());
        ocContractGoods.setContractGoodsOknum1(ocContractGoodsDomain.getContractGoodsOknum1());
        ocContractGoods.setContractGoodsOknum(ocContractGoodsDomain.getContractGoodsOknum());
        ocContractGoods.setContractGoodsOkweight(ocContractGoodsDomain.getContractGoodsOkweight());
        // The currency pair is copied even when null, unlike in the contract-level merges, which
        // skip nulls.
        ocContractGoods.setPricesetCurrency(ocContractGoodsDomain.getPricesetCurrency());
        ocContractGoods.setPricesetCurrency1(ocContractGoodsDomain.getPricesetCurrency1());
        ocContractGoods.setBrandCode(ocContractGoodsDomain.getBrandCode());
        ocContractGoods.setBrandName(ocContractGoodsDomain.getBrandName());
        ocContractGoods.setMemberMcode(ocContractGoodsDomain.getMemberMcode());
        ocContractGoods.setMemberMname(ocContractGoodsDomain.getMemberMname());
        ocContractGoods.setGoodsDay(ocContractGoodsDomain.getGoodsDay());
        ocContractGoods.setGoodsDayinfo(ocContractGoodsDomain.getGoodsDayinfo());
        ocContractGoods.setGoodsClass(ocContractGoodsDomain.getGoodsClass());
        // The goods id and code are copied as given; no new id is assigned during conversion.
        ocContractGoods.setContractGoodsId(ocContractGoodsDomain.getContractGoodsId());
        ocContractGoods.setContractGoodsCode(ocContractGoodsDomain.getContractGoodsCode());
        ocContractGoods.setContractBillcode(ocContractGoodsDomain.getContractBillcode());
        ocContractGoods.setPackageCode(ocContractGoodsDomain.getPackageCode());
        ocContractGoods.setSkuCode(ocContractGoodsDomain.getSkuCode());
        ocContractGoods.setSkuBarcode(ocContractGoodsDomain.getSkuBarcode());
        ocContractGoods.setSkuName(ocContractGoodsDomain.getSkuName());
        ocContractGoods.setGoodsOldcode(ocContractGoodsDomain.getGoodsOldcode());
        ocContractGoods.setSkuOldcode(ocContractGoodsDomain.getSkuOldcode());
        ocContractGoods.setSpuCode(ocContractGoodsDomain.getSpuCode());
        ocContractGoods.setMemberCode(ocContractGoodsDomain.getMemberCode());
        ocContractGoods.setMemberName(ocContractGoodsDomain.getMemberName());
        ocContractGoods.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
        ocContractGoods.setMemberCname(ocContractGoodsDomain.getMemberCname());
        ocContractGoods.setGoodsShowno(ocContractGoodsDomain.getGoodsShowno());
        ocContractGoods.setSkuShowno(ocContractGoodsDomain.getSkuShowno());
        ocContractGoods.setGoodsNo(ocContractGoodsDomain.getGoodsNo());
        ocContractGoods.setSkuNo(ocContractGoodsDomain.getSkuNo());
        ocContractGoods.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsOldcode());
        ocContractGoods.setContractGoodsType(ocContractGoodsDomain.getContractGoodsType());
        ocContractGoods.setContractGoodsGtype(ocContractGoodsDomain.getContractGoodsGtype());
        ocContractGoods.setSkuEocode(ocContractGoodsDomain.getSkuEocode());
        ocContractGoods.setGoodsEocode(ocContractGoodsDomain.getGoodsEocode());
        ocContractGoods.setMemberBcode(ocContractGoodsDomain.getMemberBcode());
        ocContractGoods.setMemberBname(ocContractGoodsDomain.getMemberBname());
        ocContractGoods.setMschannelCode(ocContractGoodsDomain.getMschannelCode());
        ocContractGoods.setMschannelName(ocContractGoodsDomain.getMschannelName());
        ocContractGoods.setChannelCode(ocContractGoodsDomain.getChannelCode());
        ocContractGoods.setChannelName(ocContractGoodsDomain.getChannelName());
        ocContractGoods.setGoodsCode(ocContractGoodsDomain.getGoodsCode());
        ocContractGoods.setGoodsName(ocContractGoodsDomain.getGoodsName());
        ocContractGoods.setGoodsShowname(ocContractGoodsDomain.getGoodsShowname());
        ocContractGoods.setGoodsCamount(ocContractGoodsDomain.getGoodsCamount());
        ocContractGoods.setGoodsCweight(ocContractGoodsDomain.getGoodsCweight());
        ocContractGoods.setGoodsOrigin(ocContractGoodsDomain.getGoodsOrigin());
        ocContractGoods.setGoodsPro(ocContractGoodsDomain.getGoodsPro());
        ocContractGoods.setGoodsType(ocContractGoodsDomain.getGoodsType());
        ocContractGoods.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
        ocContractGoods.setClasstreeShopcode(ocContractGoodsDomain.getClasstreeShopcode());
        ocContractGoods.setClasstreeName(ocContractGoodsDomain.getClasstreeName());
        ocContractGoods.setClasstreeShopname(ocContractGoodsDomain.getClasstreeShopname());
        ocContractGoods.setContractGoodsBoxnum(ocContractGoodsDomain.getContractGoodsBoxnum());
        ocContractGoods.setContractGoodsBoxprice(ocContractGoodsDomain.getContractGoodsBoxprice());
        ocContractGoods.setContractGoodsBoxamt(ocContractGoodsDomain.getContractGoodsBoxamt());
        ocContractGoods.setPntreeCode(ocContractGoodsDomain.getPntreeCode());
        ocContractGoods.setPntreeName(ocContractGoodsDomain.getPntreeName());
        ocContractGoods.setPartsnameName(ocContractGoodsDomain.getPartsnameName());
        ocContractGoods.setProductareaName(ocContractGoodsDomain.getProductareaName());
        ocContractGoods.setGoodsMaterial(ocContractGoodsDomain.getGoodsMaterial());
        ocContractGoods.setGoodsSpec(ocContractGoodsDomain.getGoodsSpec());
        ocContractGoods.setGoodsSpec1(ocContractGoodsDomain.getGoodsSpec1());
        ocContractGoods.setGoodsSpec2(ocContractGoodsDomain.getGoodsSpec2());
        ocContractGoods.setGoodsSpec3(ocContractGoodsDomain.getGoodsSpec3());
        ocContractGoods.setGoodsSpec4(ocContractGoodsDomain.getGoodsSpec4());
        ocContractGoods.setGoodsSpec5(ocContractGoodsDomain.getGoodsSpec5());
        ocContractGoods.setGoodsProperty(ocContractGoodsDomain.getGoodsProperty());
        ocContractGoods.setGoodsProperty1(ocContractGoodsDomain.getGoodsProperty1());
        ocContractGoods.setGoodsProperty2(ocContractGoodsDomain.getGoodsProperty2());
        ocContractGoods.setGoodsProperty3(ocContractGoodsDomain.getGoodsProperty3());
        ocContractGoods.setGoodsProperty4(ocContractGoodsDomain.getGoodsProperty4());
        ocContractGoods.setGoodsProperty5(ocContractGoodsDomain.getGoodsProperty5());
        ocContractGoods.setGoodsMinnum(ocContractGoodsDomain.getGoodsMinnum());
        ocContractGoods.setGoodsOneweight(ocContractGoodsDomain.getGoodsOneweight());
        ocContractGoods.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
        ocContractGoods.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
        ocContractGoods.setGoodsSupplynum(ocContractGoodsDomain.getGoodsSupplynum());
        ocContractGoods.setGoodsSupplyweight(ocContractGoodsDomain.getGoodsSupplyweight());
        ocContractGoods.setGoodsAhnum(ocContractGoodsDomain.getGoodsAhnum());
        ocContractGoods.setGoodsAhweight(ocContractGoodsDomain.getGoodsAhweight());
        ocContractGoods.setGoodsHangnum(ocContractGoodsDomain.getGoodsHangnum());
        ocContractGoods.setGoodsHangweight(ocContractGoodsDomain.getGoodsHangweight());
        ocContractGoods.setGoodsTopnum(ocContractGoodsDomain.getGoodsTopnum());
        ocContractGoods.setGoodsTopweight(ocContractGoodsDomain.getGoodsTopweight());
        ocContractGoods.setGoodsOrdnum(ocContractGoodsDomain.getGoodsOrdnum());
        ocContractGoods.setGoodsOrdweight(ocContractGoodsDomain.getGoodsOrdweight());
        ocContractGoods.setPartsnameNumunit(ocContractGoodsDomain.getPartsnameNumunit());
        ocContractGoods.setPartsnameWeightunit(ocContractGoodsDomain.getPartsnameWeightunit());
        // Prices and amounts pass through unchanged; none is recalculated from quantity and unit
        // price.
        ocContractGoods.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
        ocContractGoods.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney());
        ocContractGoods.setContractGoodsInmoney(ocContractGoodsDomain.getContractGoodsInmoney());
        ocContractGoods.setContractGoodsPefinmoney(ocContractGoodsDomain.getContractGoodsPefinmoney());
        ocContractGoods.setContractGoodsPefmoney(ocContractGoodsDomain.getContractGoodsPefmoney());
        ocContractGoods.setContractGoodsPefprice(ocContractGoodsDomain.getContractGoodsPefprice());
        ocContractGoods.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
        ocContractGoods.setPricesetMakeprice(ocContractGoodsDomain.getPricesetMakeprice());
        ocContractGoods.setPricesetBaseprice(ocContractGoodsDomain.getPricesetBaseprice());
        ocContractGoods.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
        ocContractGoods.setPricesetType(ocContractGoodsDomain.getPricesetType());
        ocContractGoods.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
        ocContractGoods.setPricesetPrefprice(ocContractGoodsDomain.getPricesetPrefprice());
        ocContractGoods.setPricesetInsideprice(ocContractGoodsDomain.getPricesetInsideprice());
        ocContractGoods.setContractGoodsSendnum(ocContractGoodsDomain.getContractGoodsSendnum());
        ocContractGoods.setContractGoodsSendweight(ocContractGoodsDomain.getContractGoodsSendweight());
        ocContractGoods.setContractGoodsRefweight(ocContractGoodsDomain.getContractGoodsRefweight());
        ocContractGoods.setContractGoodsRefnum(ocContractGoodsDomain.getContractGoodsRefnum());
        ocContractGoods.setWarehouseName(ocContractGoodsDomain.getWarehouseName());
        ocContractGoods.setAreaName(ocContractGoodsDomain.getAreaName());
        ocContractGoods.setAreaCode(ocContractGoodsDomain.getAreaCode());
        ocContractGoods.setWarehouseCode(ocContractGoodsDomain.getWarehouseCode());
        ocContractGoods.setGoodsContract(ocContractGoodsDomain.getGoodsContract());
        ocContractGoods.setDataPic(ocContractGoodsDomain.getDataPic());
        ocContractGoods.setDataPicpath(ocContractGoodsDomain.getDataPicpath());
        ocContractGoods.setMemberContact(ocContractGoodsDomain.getMemberContact());
        ocContractGoods.setMemberContactPhone(ocContractGoodsDomain.getMemberContactPhone());
        ocContractGoods.setDataOpbillstate(ocContractGoodsDomain.getDataOpbillstate());
        ocContractGoods.setMemberContactQq(ocContractGoodsDomain.getMemberContactQq());
        ocContractGoods.setMemo(ocContractGoodsDomain.getMemo());
        // Data state is copied for goods, so each converted goods entity keeps the domain item's
        // state.
        ocContractGoods.setDataState(ocContractGoodsDomain.getDataState());
        ocContractGoods.setGinfoCode(ocContractGoodsDomain.getGinfoCode());
        ocContractGoods.setAppmanageIcode(ocContractGoodsDomain.getAppmanageIcode());
        ocContractGoods.setContractGoodsAppraise(ocContractGoodsDomain.getContractGoodsAppraise());
        ocContractGoods.setContractGoodsRemark(ocContractGoodsDomain.getContractGoodsRemark());
        ocContractGoods.setTenantCode(ocContractGoodsDomain.getTenantCode());
        ocContractGoods.setRefundFlag(ocContractGoodsDomain.getRefundFlag());
        ocContractGoods.setGoodsRemark(ocContractGoodsDomain.getGoodsRemark());
        ocContractGoods.setPricesetAllprice(ocContractGoodsDomain.getPricesetAllprice());
        ocContractGoods.setPricesetNprice1(ocContractGoodsDomain.getPricesetNprice1());
        ocContractGoods.setContractGoodsOprice(ocContractGoodsDomain.getContractGoodsOprice());
        ocContractGoods.setContractGoodsOremoney(ocContractGoodsDomain.getContractGoodsOremoney());
        ocContractGoods.setContractGoodsOrefnum(ocContractGoodsDomain.getContractGoodsOrefnum());
        ocContractGoods.setContractGoodsOrefweight(ocContractGoodsDomain.getContractGoodsOrefweight());
        ocContractGoods.setInventoryType(ocContractGoodsDomain.getInventoryType());
        ocContractGoods.setContractGoodsAremoney(ocContractGoodsDomain.getContractGoodsAremoney());
        ocContractGoods.setContractGoodsRemoney(ocContractGoodsDomain.getContractGoodsRemoney());
        ocContractGoods.setGoodsUnitstr(ocContractGoodsDomain.getGoodsUnitstr());
        ocContractGoods.setGoodsWeightstr(ocContractGoodsDomain.getGoodsWeightstr());
        ocContractGoods.setPriceTwoAmount(ocContractGoodsDomain.getPriceTwoAmount());
        ocContractGoods.setContractGoodsValueNum(ocContractGoodsDomain.getContractGoodsValueNum());
        ocContractGoods.setApplyRebmoney(ocContractGoodsDomain.getApplyRebmoney());
        ocContractGoods.setPaasRebmoney(ocContractGoodsDomain.getPaasRebmoney());
        ocContractGoods.setContractGoodsValue(ocContractGoodsDomain.getContractGoodsValue());
        ocContractGoods.setContractGoodsValue1(ocContractGoodsDomain.getContractGoodsValue1());
        // The flash-sale flag is read through an is-style getter and copied like the others, with
        // no null check.
        ocContractGoods.setFlashSaleGoodsFlag(ocContractGoodsDomain.isFlashSaleGoodsFlag());
        return ocContractGoods;
    }

    /**
     * Converts a list of goods domains into goods entities, keeping both size and order. A null
     * list gives null rather than an empty list. An empty list gives a new empty list. A null item
     * becomes a null entry at the same position, so [a, null, b] becomes [A, null, B].
     */
    protected List<OcContractGoods> ocContractGoodsDomainListToOcContractGoodsList(List<OcContractGoodsDomain> list) {
        if ( list == null ) {
            return null;
        }
        // Setting the capacity to the input size lets the new list hold every item without
        // growing.
        List<OcContractGoods> list1 = new ArrayList<OcContractGoods>( list.size() );
        for ( OcContractGoodsDomain ocContractGoodsDomain : list ) {
            list1.add( ocContractGoodsDomainToOcContractGoods( ocContractGoodsDomain ) );
        }
        return list1;
    }

    /**
     * Builds a new OcPackage from a package domain, or returns null for a null input. All listed
     * fields are copied, nulls included. Its goods list is rebuilt through the goods list
     * converter rather than shared, so the package entity and the package domain share no goods
     * objects.
     */
    protected OcPackage ocPackageDomainToOcPackage(OcPackageDomain ocPackageDomain) {
        if ( ocPackageDomain == null ) {
            return null;
        }
        OcPackage ocPackage = new OcPackage();
        ocPackage.setContractGoodsOprice(ocPackageDomain.getContractGoodsOprice());
        ocPackage.setContractGoodsOremoney(ocPackageDomain.getContractGoodsOremoney());
        ocPackage.setContractGoodsOrefnum(ocPackageDomain.getContractGoodsOrefnum());
        ocPackage.setContractGoodsOrefweight(ocPackageDomain.getContractGoodsOrefweight());
        ocPackage.setMemberMcode(ocPackageDomain.getMemberMcode());
        ocPackage.setMemberMname(ocPackageDomain.getMemberMname());
        ocPackage.setContractType(ocPackageDomain.getContractType());
        ocPackage.setContractTypepro(ocPackageDomain.getContractTypepro());
        // A null goods list on the domain stays null on the entity rather than becoming an empty
        // list.
        ocPackage.setContractGoodsList(ocContractGoodsDomainListToOcContractGoodsList(ocPackageDomain.getContractGoodsList()));
        ocPackage.setPackageId(ocPackageDomain.getPackageId());
        ocPackage.setMemberCode(ocPackageDomain.getMemberCode());
        ocPackage.setMemberName(ocPackageDomain.getMemberName());
        ocPackage.setMemberBcode(ocPackageDomain.getMemberBcode());
        ocPackage.setMemberBname(ocPackageDomain.getMemberBname());
        ocPackage.setMemberCcode(ocPackageDomain.getMemberCcode());
        ocPackage.setMemberCname(ocPackageDomain.getMemberCname());
        ocPackage.setContractPumode(ocPackageDomain.getContractPumode());
        ocPackage.setChannelCode(ocPackageDomain.getChannelCode());
        ocPackage.setChannelName(ocPackageDomain.getChannelName());
        ocPackage.setGoodsReceiptPhone(ocPackageDomain.getGoodsReceiptPhone());
        ocPackage.setGoodsReceiptArrdess(ocPackageDomain.getGoodsReceiptArrdess());
        ocPackage.setGoodsReceiptMem(ocPackageDomain.getGoodsReceiptMem());
        ocPackage.setContractBillcode(ocPackageDomain.getContractBillcode());
        ocPackage.setPackageCode(ocPackageDomain.getPackageCode());
        ocPackage.setPackageName(ocPackageDomain.getPackageName());
        ocPackage.setPackageBillno(ocPackageDomain.getPackageBillno());
        ocPackage.setPackageMode(ocPackageDomain.getPackageMode());
        ocPackage.setExpressCode(ocPackageDomain.getExpressCode());
        ocPackage.setExpressName(ocPackageDomain.getExpressName());
        ocPackage.setPackageFare(ocPackageDomain.getPackageFare());
        ocPackage.setPricesetRefrice(ocPackageDomain.getPricesetRefrice());
        ocPackage.setGoodsMoney(ocPackageDomain.getGoodsMoney());
        ocPackage.setGoodsPmoney(ocPackageDomain.getGoodsPmoney());
        ocPackage.setGoodsPmbillno(ocPackageDomain.getGoodsPmbillno());
        ocPackage.setGoodsWeight(ocPackageDomain.getGoodsWeight());
        ocPackage.setGoodsNum(ocPackageDomain.getGoodsNum());
        ocPackage.setPartsnameNumunit(ocPackageDomain.getPartsnameNumunit());
        ocPackage.setPartsnameWeightunit(ocPackageDomain.getPartsnameWeightunit());
        ocPackage.setWarehouseCode(ocPackageDomain.getWarehouseCode());
        ocPackage.setWarehouseName(ocPackageDomain.getWarehouseName());
        ocPackage.setAreaName(ocPackageDomain.getAreaName());
        ocPackage.setAreaCode(ocPackageDomain.getAreaCode());
        ocPackage.setPackageRemark(ocPackageDomain.getPackageRemark());
        ocPackage.setAppmanageIcode(ocPackageDomain.getAppmanageIcode());
        ocPackage.setTenantCode(ocPackageDomain.getTenantCode());
        // The use and validity times are copied as given, even if null.
        ocPackage.setGmtUse(ocPackageDomain.getGmtUse());
        ocPackage.setGmtVaild(ocPackageDomain.getGmtVaild());
        ocPackage.setPackageType(ocPackageDomain.getPackageType());
        ocPackage.setGoodsPacgemoney(ocPackageDomain.getGoodsPacgemoney());
        ocPackage.setGoodsInmoney(ocPackageDomain.getGoodsInmoney());
        return ocPackage;
    }

    /**
     * This is the entry point updateTargetEntity uses to turn domain packages into entity
     * packages. A null list returns null, which tells the caller to leave the target's packages
     * alone. Otherwise each package is converted in order, and null items stay null.
     */
    protected List<OcPackage> ocPackageDomainListToOcPackageList(List<OcPackageDomain> list) {
        if ( list == null ) {
            return null;
        }
        List<OcPackage> list1 = new ArrayList<OcPackage>( list.size() );
        for ( OcPackageDomain ocPackageDomain : list ) {
            list1.add( ocPackageDomainToOcPackage( ocPackageDomain ) );
        }
        return list1;
    }

    protected OcContractGoodsDomain ocContractGoodsToOcContractGoodsDomain(OcContractGoods ocContractGoods) {
        if ( ocContractGoods == null ) {
            return null;
        }
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        ocContractGoodsDomain.setGoodsNum1(ocContractGoods.getGoodsNum1());
        ocContractGoodsDomain.setGoodsCamount1(ocContractGoods.getGoodsCamount1());
        ocContractGoodsDomain.setPartsnameNumunit1(ocContractGoods.getPartsnameNumunit1());
        ocContractGoodsDomain.setContractGoodsSendnum1(ocContractGoods.getContractGoodsSendnum1());
        ocContractGoodsDomain.setContractGoodsRefnum1(ocContractGoods.getContractGoodsRefnum1());
        ocContractGoodsDomain.setContractGoodsOknum1(ocContractGoods.getContractGoodsOknum1());
        ocContractGoodsDomain.setContractGoodsOknum(ocContractGoods.getContractGoodsOknum());
        ocContractGoodsDomain.setContractGoodsOkweight(ocContractGoods.getContractGoodsOkweight());
        ocContractGoodsDomain.setBrandCode(ocContractGoods.getBrandCode());
        ocContractGoodsDomain.setBrandName(ocContractGoods.getBrandName());
        ocContractGoodsDomain.setPricesetCurrency(ocContractGoods.getPricesetCurrency());
        ocContractGoodsDomain.setPricesetCurrency1(ocContractGoods.getPricesetCurrency1());
        ocContractGoodsDomain.setGoodsClass(ocContractGoods.getGoodsClass());
        ocContractGoodsDomain.setMemberMcode(ocContractGoods.getMemberMcode());
        ocContractGoodsDomain.setMemberMname(ocContractGoods.getMemberMname());
        ocContractGoodsDomain.setGoodsDay(ocContractGoods.getGoodsDay());
        ocContractGoodsDomain.setGoodsDayinfo(ocContractGoods.getGoodsDayinfo());
        ocContractGoodsDomain.setMemo(ocContractGoods.getMemo());
        // Data state is copied for each goods item, so the domain mirrors the entity's state.
        ocContractGoodsDomain.setDataState(ocContractGoods.getDataState());
        ocContractGoodsDomain.setContractGoodsId(ocContractGoods.getContractGoodsId());
        ocContractGoodsDomain.setContractGoodsCode(ocContractGoods.getContractGoodsCode());
        ocContractGoodsDomain.setContractBillcode(ocContractGoods.getContractBillcode());
        ocContractGoodsDomain.setPackageCode(ocContractGoods.getPackageCode());
        ocContractGoodsDomain.setSkuCode(ocContractGoods.getSkuCode());
        ocContractGoodsDomain.setSkuBarcode(ocContractGoods.getSkuBarcode());
        ocContractGoodsDomain.setSkuName(ocContractGoods.getSkuName());
        ocContractGoodsDomain.setGoodsOldcode(ocContractGoods.getGoodsOldcode());
        ocContractGoodsDomain.setSkuOldcode(ocContractGoods.getSkuOldcode());
        ocContractGoodsDomain.setSpuCode(ocContractGoods.getSpuCode());
        ocContractGoodsDomain.setMemberCode(ocContractGoods.getMemberCode());
        ocContractGoodsDomain.setMemberName(ocContractGoods.getMemberName());
        ocContractGoodsDomain.setMemberCcode(ocContractGoods.getMemberCcode());
        ocContractGoodsDomain.setMemberCname(ocContractGoods.getMemberCname());
        ocContractGoodsDomain.setGoodsShowno(ocContractGoods.getGoodsShowno());
        ocContractGoodsDomain.setSkuShowno(ocContractGoods.getSkuShowno());
        ocContractGoodsDomain.setGoodsNo(ocContractGoods.getGoodsNo());
        ocContractGoodsDomain.setSkuNo(ocContractGoods.getSkuNo());
        ocContractGoodsDomain.setContractGoodsOldcode(ocContractGoods.getContractGoodsOldcode());
        ocContractGoodsDomain.setContractGoodsType(ocContractGoods.getContractGoodsType());
        ocContractGoodsDomain.setContractGoodsGtype(ocContractGoods.getContractGoodsGtype());
        ocContractGoodsDomain.setSkuEocode(ocContractGoods.getSkuEocode());
        ocContractGoodsDomain.setGoodsEocode(ocContractGoods.getGoodsEocode());
        ocContractGoodsDomain.setMemberBcode(ocContractGoods.getMemberBcode());
        ocContractGoodsDomain.setMemberBname(ocContractGoods.getMemberBname());
        ocContractGoodsDomain.setMschannelCode(ocContractGoods.getMschannelCode());
        ocContractGoodsDomain.setMschannelName(ocContractGoods.getMschannelName());
        ocContractGoodsDomain.setChannelCode(ocContractGoods.getChannelCode());
        ocContractGoodsDomain.setChannelName(ocContractGoods.getChannelName());
        ocContractGoodsDomain.setGoodsCode(ocContractGoods.getGoodsCode());
        ocContractGoodsDomain.setGoodsName(ocContractGoods.getGoodsName());
        ocContractGoodsDomain.setGoodsShowname(ocContractGoods.getGoodsShowname());
        ocContractGoodsDomain.setGoodsCamount(ocContractGoods.getGoodsCamount());
        ocContractGoodsDomain.setGoodsCweight(ocContractGoods.getGoodsCweight());
        ocContractGoodsDomain.setGoodsOrigin(ocContractGoods.getGoodsOrigin());
        ocContractGoodsDomain.setGoodsPro(ocContractGoods.getGoodsPro());
        ocContractGoodsDomain.setGoodsType(ocContractGoods.getGoodsType());
        ocContractGoodsDomain.setClasstreeCode(ocContractGoods.getClasstreeCode());
        ocContractGoodsDomain.setClasstreeShopcode(ocContractGoods.getClasstreeShopcode());
        ocContractGoodsDomain.setClasstreeName(ocContractGoods.getClasstreeName());
        ocContractGoodsDomain.setClasstreeShopname(ocContractGoods.getClasstreeShopname());
        ocContractGoodsDomain.setContractGoodsBoxnum(ocContractGoods.getContractGoodsBoxnum());
        ocContractGoodsDomain.setContractGoodsBoxprice(ocContractGoods.getContractGoodsBoxprice());
        ocContractGoodsDomain.setContractGoodsBoxamt(ocContractGoods.getContractGoodsBoxamt());
        ocContractGoodsDomain.setPntreeCode(ocContractGoods.getPntreeCode());
        ocContractGoodsDomain.setPntreeName(ocContractGoods.getPntreeName());
        ocContractGoodsDomain.setPartsnameName(ocContractGoods.getPartsnameName());
        ocContractGoodsDomain.setProductareaName(ocContractGoods.getProductareaName());
        ocContractGoodsDomain.setGoodsMaterial(ocContractGoods.getGoodsMaterial());
        ocContractGoodsDomain.setGoodsSpec(ocContractGoods.getGoodsSpec());
        ocContractGoodsDomain.setGoodsSpec1(ocContractGoods.getGoodsSpec1());
        ocContractGoodsDomain.setGoodsSpec2(ocContractGoods.getGoodsSpec2());
        ocContractGoodsDomain.setGoodsSpec3(ocContractGoods.getGoodsSpec3());
        ocContractGoodsDomain.setGoodsSpec4(ocContractGoods.getGoodsSpec4());
        ocContractGoodsDomain.setGoodsSpec5(ocContractGoods.getGoodsSpec5());
        ocContractGoodsDomain.setGoodsProperty(ocContractGoods.getGoodsProperty());
        ocContractGoodsDomain.setGoodsProperty1(ocContractGoods.getGoodsProperty1());
        ocContractGoodsDomain.setGoodsProperty2(ocContractGoods.getGoodsProperty2());
        ocContractGoodsDomain.setGoodsProperty3(ocContractGoods.getGoodsProperty3());
        ocContractGoodsDomain.setGoodsProperty4(ocContractGoods.getGoodsProperty4());
        ocContractGoodsDomain.setGoodsProperty5(ocContractGoods.getGoodsProperty5());
        ocContractGoodsDomain.setGoodsMinnum(ocContractGoods.getGoodsMinnum());
        ocContractGoodsDomain.setGoodsOneweight(ocContractGoods.getGoodsOneweight());
        ocContractGoodsDomain.setGoodsWeight(ocContractGoods.getGoodsWeight());
        ocContractGoodsDomain.setGoodsNum(ocContractGoods.getGoodsNum());
        ocContractGoodsDomain.setGoodsSupplynum(ocContractGoods.getGoodsSupplynum());
        ocContractGoodsDomain.setGoodsSupplyweight(ocContractGoods.getGoodsSupplyweight());
        ocContractGoodsDomain.setGoodsAhnum(ocContractGoods.getGoodsAhnum());
        ocContractGoodsDomain.setGoodsAhweight(ocContractGoods.getGoodsAhweight());
        ocContractGoodsDomain.setGoodsHangnum(ocContractGoods.getGoodsHangnum());
        ocContractGoodsDomain.setGoodsHangweight(ocContractGoods.getGoodsHangweight());
        ocContractGoodsDomain.setGoodsTopnum(ocContractGoods.getGoodsTopnum());
        ocContractGoodsDomain.setGoodsTopweight(ocContractGoods.getGoodsTopweight());
        ocContractGoodsDomain.setGoodsOrdnum(ocContractGoods.getGoodsOrdnum());
        ocContractGoodsDomain.setGoodsOrdweight(ocContractGoods.getGoodsOrdweight());
        ocContractGoodsDomain.setPartsnameNumunit(ocContractGoods.getPartsnameNumunit());
        ocContractGoodsDomain.setPartsnameWeightunit(ocContractGoods.getPartsnameWeightunit());
        ocContractGoodsDomain.setContractGoodsPrice(ocContractGoods.getContractGoodsPrice());
        ocContractGoodsDomain.setContractGoodsMoney(ocContractGoods.getContractGoodsMoney());
        ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoods.getContractGoodsInmoney());
        ocContractGoodsDomain.setContractGoodsPefinmoney(ocContractGoods.getContractGoodsPefinmoney());
        ocContractGoodsDomain.setContractGoodsPefmoney(ocContractGoods.getContractGoodsPefmoney());
        ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoods.getContractGoodsPefprice());
        ocContractGoodsDomain.setPricesetNprice(ocContractGoods.getPricesetNprice());
        ocContractGoodsDomain.setPricesetMakeprice(ocContractGoods.getPricesetMakeprice());
        ocContractGoodsDomain.setPricesetBaseprice(ocContractGoods.getPricesetBaseprice());
        ocContractGoodsDomain.setPricesetAsprice(ocContractGoods.getPricesetAsprice());
        ocContractGoodsDomain.setPricesetType(ocContractGoods.getPricesetType());
        ocContractGoodsDomain.setPricesetRefrice(ocContractGoods.getPricesetRefrice());
        ocContractGoodsDomain.setPricesetPrefprice(ocContractGoods.getPricesetPrefprice());
        ocContractGoodsDomain.setPricesetInsideprice(ocContractGoods.getPricesetInsideprice());
        ocContractGoodsDomain.setContractGoodsSendnum(ocContractGoods.getContractGoodsSendnum());
        ocContractGoodsDomain.setContractGoodsSendweight(ocContractGoods.getContractGoodsSendweight());
        ocContractGoodsDomain.setContractGoodsRefweight(ocContractGoods.getContractGoodsRefweight());
        ocContractGoodsDomain.setContractGoodsRefnum(ocContractGoods.getContractGoodsRefnum());
        ocContractGoodsDomain.setWarehouseName(ocContractGoods.getWarehouseName());
        ocContractGoodsDomain.setAreaName(ocContractGoods.getAreaName());
        ocContractGoodsDomain.setAreaCode(ocContractGoods.getAreaCode());
        ocContractGoodsDomain.setWarehouseCode(ocContractGoods.getWarehouseCode());
        ocContractGoodsDomain.setGoodsContract(ocContractGoods.getGoodsContract());
        ocContractGoodsDomain.setDataPic(ocContractGoods.getDataPic());
        ocContractGoodsDomain.setDataPicpath(ocContractGoods.getDataPicpath());
        ocContractGoodsDomain.setMemberContact(ocContractGoods.getMemberContact());
        ocContractGoodsDomain.setMemberContactPhone(ocContractGoods.getMemberContactPhone());
        ocContractGoodsDomain.setDataOpbillstate(ocContractGoods.getDataOpbillstate());
        ocContractGoodsDomain.setMemberContactQq(ocContractGoods.getMemberContactQq());
        ocContractGoodsDomain.setGinfoCode(ocContractGoods.getGinfoCode());
        ocContractGoodsDomain.setAppmanageIcode(ocContractGoods.getAppmanageIcode());
        ocContractGoodsDomain.setContractGoodsAppraise(ocContractGoods.getContractGoodsAppraise());
        ocContractGoodsDomain.setContractGoodsRemark(ocContractGoods.getContractGoodsRemark());
        ocContractGoodsDomain.setTenantCode(ocContractGoods.getTenantCode());
        ocContractGoodsDomain.setRefundFlag(ocContractGoods.getRefundFlag());
        ocContractGoodsDomain.setGoodsRemark(ocContractGoods.getGoodsRemark());
        // These two fields sit near the top of the forward converter but near the end here. Only
        // the field names decide where each value goes.
        ocContractGoodsDomain.setContractGoodsArefweight(ocContractGoods.getContractGoodsArefweight());
        ocContractGoodsDomain.setContractGoodsArefnum(ocContractGoods.getContractGoodsArefnum());
        ocContractGoodsDomain.setPricesetAllprice(ocContractGoods.getPricesetAllprice());
        ocContractGoodsDomain.setPricesetNprice1(ocContractGoods.getPricesetNprice1());
        ocContractGoodsDomain.setContractGoodsOprice(ocContractGoods.getContractGoodsOprice());
        ocContractGoodsDomain.setContractGoodsOremoney(ocContractGoods.getContractGoodsOremoney());
        ocContractGoodsDomain.setContractGoodsOrefnum(ocContractGoods.getContractGoodsOrefnum());
        ocContractGoodsDomain.setContractGoodsOrefweight(ocContractGoods.getContractGoodsOrefweight());
        ocContractGoodsDomain.setContractGoodsAremoney(ocContractGoods.getContractGoodsAremoney());
        ocContractGoodsDomain.setContractGoodsRemoney(ocContractGoods.getContractGoodsRemoney());
        ocContractGoodsDomain.setGoodsUnitstr(ocContractGoods.getGoodsUnitstr());
        ocContractGoodsDomain.setGoodsWeightstr(ocContractGoods.getGoodsWeightstr());
        ocContractGoodsDomain.setContractGoodsValue(ocContractGoods.getContractGoodsValue());
        ocContractGoodsDomain.setContractGoodsValue1(ocContractGoods.getContractGoodsValue1());
        ocContractGoodsDomain.setInventoryType(ocContractGoods.getInventoryType());
        ocContractGoodsDomain.setPriceTwoAmount(ocContractGoods.getPriceTwoAmount());
        ocContractGoodsDomain.setContractGoodsValueNum(ocContractGoods.getContractGoodsValueNum());
        ocContractGoodsDomain.setApplyRebmoney(ocContractGoods.getApplyRebmoney());
        ocContractGoodsDomain.setPaasRebmoney(ocContractGoods.getPaasRebmoney());
        // The flash-sale flag is copied back through the same is-style getter pair as in the
        // forward direction.
        ocContractGoodsDomain.setFlashSaleGoodsFlag(ocContractGoods.isFlashSaleGoodsFlag());
        return ocContractGoodsDomain;
    }

    /**
     * Converts goods entities to goods domains, keeping order and size. A null list returns null
     * and null items stay null, as in the forward list converter.
     */
    protected List<OcContractGoodsDomain> ocContractGoodsListToOcContractGoodsDomainList(List<OcContractGoods> list) {
        if ( list == null ) {
            return null;
        }
        List<OcContractGoodsDomain> list1 = new ArrayList<OcContractGoodsDomain>( list.size() );
        for ( OcContractGoods ocContractGoods : list ) {
            list1.add( ocContractGoodsToOcContractGoodsDomain( ocContractGoods ) );
        }
        return list1;
    }

    /**
     * Builds a new OcPackageDomain from a package entity, or returns null for a null input, and
     * converts its goods list into new goods domains. The resulting package domain shares no goods
     * objects with the entity.
     */
    protected OcPackageDomain ocPackageToOcPackageDomain(OcPackage ocPackage) {
        if ( ocPackage == null ) {
            return null;
        }
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        ocPackageDomain.setContractGoodsOprice(ocPackage.getContractGoodsOprice());
        ocPackageDomain.setContractGoodsOremoney(ocPackage.getContractGoodsOremoney());
        ocPackageDomain.setContractGoodsOrefnum(ocPackage.getContractGoodsOrefnum());
        ocPackageDomain.setContractGoodsOrefweight(ocPackage.getContractGoodsOrefweight());
        ocPackageDomain.setMemberMcode(ocPackage.getMemberMcode());
        ocPackageDomain.setMemberMname(ocPackage.getMemberMname());
        ocPackageDomain.setContractType(ocPackage.getContractType());
        ocPackageDomain.setContractTypepro(ocPackage.getContractTypepro());
        // A null goods list on the entity gives a null goods list on the domain, not an empty one.
        ocPackageDomain.setContractGoodsList(ocContractGoodsListToOcContractGoodsDomainList(ocPackage.getContractGoodsList()));
        ocPackageDomain.setPackageId(ocPackage.getPackageId());
        ocPackageDomain.setMemberCode(ocPackage.getMemberCode());
        ocPackageDomain.setMemberName(ocPackage.getMemberName());
        ocPackageDomain.setMemberBcode(ocPackage.getMemberBcode());
        ocPackageDomain.setMemberBname(ocPackage.getMemberBname());
        ocPackageDomain.setMemberCcode(ocPackage.getMemberCcode());
        ocPackageDomain.setMemberCname(ocPackage.getMemberCname());
        ocPackageDomain.setContractPumode(ocPackage.getContractPumode());
        ocPackageDomain.setChannelCode(ocPackage.getChannelCode());
        ocPackageDomain.setChannelName(ocPackage.getChannelName());
        ocPackageDomain.setGoodsReceiptPhone(ocPackage.getGoodsReceiptPhone());
        ocPackageDomain.setGoodsReceiptArrdess(ocPackage.getGoodsReceiptArrdess());
        ocPackageDomain.setGoodsReceiptMem(ocPackage.getGoodsReceiptMem());
        ocPackageDomain.setContractBillcode(ocPackage.getContractBillcode());
        ocPackageDomain.setPackageCode(ocPackage.getPackageCode());
        ocPackageDomain.setPackageName(ocPackage.getPackageName());
        ocPackageDomain.setPackageBillno(ocPackage.getPackageBillno());
        ocPackageDomain.setPackageMode(ocPackage.getPackageMode());
        ocPackageDomain.setExpressCode(ocPackage.getExpressCode());
        ocPackageDomain.setExpressName(ocPackage.getExpressName());
        ocPackageDomain.setPackageFare(ocPackage.getPackageFare());
        ocPackageDomain.setPricesetRefrice(ocPackage.getPricesetRefrice());
        ocPackageDomain.setGoodsMoney(ocPackage.getGoodsMoney());
        ocPackageDomain.setGoodsPmoney(ocPackage.getGoodsPmoney());
        ocPackageDomain.setGoodsPmbillno(ocPackage.getGoodsPmbillno());
        ocPackageDomain.setGoodsWeight(ocPackage.getGoodsWeight());
        ocPackageDomain.setGoodsNum(ocPackage.getGoodsNum());
        ocPackageDomain.setPartsnameNumunit(ocPackage.getPartsnameNumunit());
        ocPackageDomain.setPartsnameWeightunit(ocPackage.getPartsnameWeightunit());
        ocPackageDomain.setWarehouseCode(ocPackage.getWarehouseCode());
        ocPackageDomain.setWarehouseName(ocPackage.getWarehouseName());
        ocPackageDomain.setAreaName(ocPackage.getAreaName());
        ocPackageDomain.setAreaCode(ocPackage.getAreaCode());
        ocPackageDomain.setPackageRemark(ocPackage.getPackageRemark());
        ocPackageDomain.setAppmanageIcode(ocPackage.getAppmanageIcode());
        ocPackageDomain.setTenantCode(ocPackage.getTenantCode());
        ocPackageDomain.setGmtUse(ocPackage.getGmtUse());
        ocPackageDomain.setGmtVaild(ocPackage.getGmtVaild());
        ocPackageDomain.setPackageType(ocPackage.getPackageType());
        ocPackageDomain.setGoodsPacgemoney(ocPackage.getGoodsPacgemoney());
        ocPackageDomain.setGoodsInmoney(ocPackage.getGoodsInmoney());
        return ocPackageDomain;
    }

    /**
     * This is the entry point updateTargetEntityDomain uses for packages. A null list returns
     * null, so the merge keeps the result's current packages. An empty list returns an empty list,
     * so the merge clears them. Otherwise each package is converted in order.
     */
    protected List<OcPackageDomain> ocPackageListToOcPackageDomainList(List<OcPackage> list) {
        if ( list == null ) {
            return null;
        }
        List<OcPackageDomain> list1 = new ArrayList<OcPackageDomain>( list.size() );
        for ( OcPackage ocPackage : list ) {
            list1.add( ocPackageToOcPackageDomain( ocPackage ) );
        }
        return list1;
    }
}
