/*
 * Combines two request-level codes with the Spus and Items groups into the single request that
 * Body carries.
 */
package com.talvibex.laser.service.adapter.resource.entity.yyitem;

public class ItemRequest {

    private String CustomCode;
    private String CompanyCode;
    /**
     * Both groups are stored by reference and stay null until set; this class neither creates nor
     * copies them.
     */
    private Spus spus;
    private Items items;

    public String getCustomCode() {
        return CustomCode;
    }

    public void setCustomCode(String customCode) {
        CustomCode = customCode;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public Spus getSpus() {
        return spus;
    }

    public void setSpus(Spus spus) {
        this.spus = spus;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }
}
