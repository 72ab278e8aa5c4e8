/*
 * Holds one receiving address as a serializable bean whose accessors Lombok generates.
 */
package com.talvibex.laser.service.yankon.oa.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A receiving address of a processing point (ProcessAddressAndGoods.addressList).
 */
@Getter
@Setter
public class ProcessAddressDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String receiveName;
    private String receiveMobile;
    private String receiveAddress;
    /**
     * Two separate sets of name, phone and address fields sit side by side, and each field is read
     * and written on its own.
     */
    private String conPerson;
    private String recePhone;
    private String receAddress;
}
