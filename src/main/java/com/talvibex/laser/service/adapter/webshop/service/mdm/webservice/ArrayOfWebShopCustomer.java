package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfWebShopCustomer complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfWebShopCustomer", propOrder = {
    "webShopCustomer"
})
public class ArrayOfWebShopCustomer {

    // With nillable set, a null entry in the list is written as an element marked xsi:nil rather
    // than skipped. Entries therefore keep their positions, and readers must expect null elements
    // in the list.
    @XmlElement(name = "WebShopCustomer", nillable = true)
    protected List<WebShopCustomer> webShopCustomer;

    /**
     * Gets the value of the webShopCustomer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the webShopCustomer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWebShopCustomer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WebShopCustomer }
     * 
     * 
     */
    public List<WebShopCustomer> getWebShopCustomer() {
        // The list is created on first access, so this getter never returns null, even when no
        // WebShopCustomer elements were read. The same list is returned on every call, so adding
        // to it changes this object directly.
        if (webShopCustomer == null) {
            webShopCustomer = new ArrayList<WebShopCustomer>();
        }
        return this.webShopCustomer;
    }

}
