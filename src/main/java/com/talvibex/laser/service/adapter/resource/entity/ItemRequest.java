/*
 * Request payload grouping the code, Spus and Items sections beneath the body.
 */
package com.talvibex.laser.service.adapter.resource.entity;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

@Data
public class ItemRequest {
    /**
     * Each alias binds a lower-case field to its capitalized XML element name.
     */
    @XStreamAlias("CustomCode")
    private CustomCode customCode;
    @XStreamAlias("CompanyCode")
    private CompanyCode companyCode;
    @XStreamAlias("Spus")
    private Spus spus;
    @XStreamAlias("Items")
    private Items items;
}
