/*
 * Groups a contract bill code and tenant with a list of settlement domains and a list of goods
 * division beans. The lists are stored and returned as the same objects, so the caller and this
 * class share them.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.List;

public class ContractDivDomain {
    /**
     * Null until set, so callers iterating the list should check for null first.
     */
    private List<OcContractSettlDomain> ocContractSettlDomainList;
    private List<ContractGoodsDivBean> contractGoodsDivBeanList;
    private String contractBillcode;
    private String tenantCode;

    public List<OcContractSettlDomain> getOcContractSettlDomainList() {
        return ocContractSettlDomainList;
    }

    /**
     * Keeps the caller's list itself. Adding to or removing from that list later also changes this
     * domain.
     */
    public void setOcContractSettlDomainList(List<OcContractSettlDomain> ocContractSettlDomainList) {
        this.ocContractSettlDomainList = ocContractSettlDomainList;
    }

    public List<ContractGoodsDivBean> getContractGoodsDivBeanList() {
        return contractGoodsDivBeanList;
    }

    public void setContractGoodsDivBeanList(List<ContractGoodsDivBean> contractGoodsDivBeanList) {
        this.contractGoodsDivBeanList = contractGoodsDivBeanList;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
