package com.talvibex.laser.service.adapter.webshop.service.mdm.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every customer attribute is sent as a string, including dates, the credit limit and yes/no
 * flags, so the service does all format checking. The propOrder list fixes the order of the
 * elements in the XML. Every field must appear in it exactly once, or the JAXB context fails to
 * build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebShopCustomer", propOrder = {
    "accountSet",
    "customerType",
    "customerName",
    "customerShortName",
    "province",
    "preCity",
    "city",
    "customerAddress",
    "contactName",
    "mobliePhone",
    "paymentTermCode",
    "financialPhone",
    "invoiceTitle",
    "vatNo",
    "jsTelAdd",
    "block",
    "blockDate",
    "openDate",
    "creditlimit",
    "invoiceType",
    "salesResp",
    "email",
    "storePhoneNo",
    "salesName",
    "salesChannel",
    "chainOrSelf",
    "salesModule",
    "petType",
    "customerGroup",
    "abcCode",
    "isPhysicalStore",
    "chainNum",
    "isVisit",
    "pillar",
    "customerPricingGroup",
    "hasBeautyService",
    "hasLife",
    "hasDayFood",
    "isWholesaleAndRetail",
    "salesRestrictions",
    "isWEBCustomer",
    "customerPillar",
    "openHour",
    "shopRecommend",
    "customerClientGroup",
    "bankName",
    "bankAccountNo",
    "attBusinessLicense",
    "attStorePhoto",
    "attTaxReg",
    "attMedicalCertificate",
    "kaChainType"
})
public class WebShopCustomer {

    @XmlElement(name = "AccountSet")
    protected String accountSet;
    @XmlElement(name = "CustomerType")
    protected String customerType;
    @XmlElement(name = "CustomerName")
    protected String customerName;
    @XmlElement(name = "CustomerShortName")
    protected String customerShortName;
    @XmlElement(name = "Province")
    protected String province;
    @XmlElement(name = "PreCity")
    protected String preCity;
    @XmlElement(name = "City")
    protected String city;
    @XmlElement(name = "CustomerAddress")
    protected String customerAddress;
    @XmlElement(name = "ContactName")
    protected String contactName;
    // The element name MobliePhone is spelled this way in the service contract and must stay as
    // written. Correcting the spelling would stop the value from reaching the service.
    @XmlElement(name = "MobliePhone")
    protected String mobliePhone;
    @XmlElement(name = "PaymentTermCode")
    protected String paymentTermCode;
    @XmlElement(name = "FinancialPhone")
    protected String financialPhone;
    @XmlElement(name = "InvoiceTitle")
    protected String invoiceTitle;
    // The explicit name VATNo differs from the field name vatNo in case, and the XML must use
    // VATNo exactly.
    @XmlElement(name = "VATNo")
    protected String vatNo;
    @XmlElement(name = "JsTelAdd")
    protected String jsTelAdd;
    @XmlElement(name = "Block")
    protected String block;
    // Kept as a free-form string, so the date format is whatever the service expects. Nothing in
    // this class checks it.
    @XmlElement(name = "BlockDate")
    protected String blockDate;
    @XmlElement(name = "OpenDate")
    protected String openDate;
    // The credit limit is held as text rather than a number. A value that is not numeric is still
    // serialized and sent as is.
    @XmlElement(name = "Creditlimit")
    protected String creditlimit;
    @XmlElement(name = "InvoiceType")
    protected String invoiceType;
    @XmlElement(name = "SalesResp")
    protected String salesResp;
    @XmlElement(name = "Email")
    protected String email;
    @XmlElement(name = "StorePhoneNo")
    protected String storePhoneNo;
    @XmlElement(name = "SalesName")
    protected String salesName;
    @XmlElement(name = "SalesChannel")
    protected String salesChannel;
    @XmlElement(name = "ChainOrSelf")
    protected String chainOrSelf;
    @XmlElement(name = "SalesModule")
    protected String salesModule;
    @XmlElement(name = "PetType")
    protected String petType;
    @XmlElement(name = "CustomerGroup")
    protected String customerGroup;
    // Maps to the ABCCode element. The field name abcCode differs in case, so the annotation is
    // what makes it match.
    @XmlElement(name = "ABCCode")
    protected String abcCode;
    @XmlElement(name = "IsPhysicalStore")
    protected String isPhysicalStore;
    @XmlElement(name = "ChainNum")
    protected String chainNum;
    @XmlElement(name = "IsVisit")
    protected String isVisit;
    @XmlElement(name = "Pillar")
    protected String pillar;
    @XmlElement(name = "CustomerPricingGroup")
    protected String customerPricingGroup;
    @XmlElement(name = "HasBeautyService")
    protected String hasBeautyService;
    @XmlElement(name = "HasLife")
    protected String hasLife;
    @XmlElement(name = "HasDayFood")
    protected String hasDayFood;
    @XmlElement(name = "IsWholesaleAndRetail")
    protected String isWholesaleAndRetail;
    @XmlElement(name = "SalesRestrictions")
    protected String salesRestrictions;
    @XmlElement(name = "IsWEBCustomer")
    protected String isWEBCustomer;
    @XmlElement(name = "CustomerPillar")
    protected String customerPillar;
    @XmlElement(name = "OpenHour")
    protected String openHour;
    @XmlElement(name = "ShopRecommend")
    protected String shopRecommend;
    @XmlElement(name = "CustomerClientGroup")
    protected String customerClientGroup;
    @XmlElement(name = "BankName")
    protected String bankName;
    @XmlElement(name = "BankAccountNo")
    protected String bankAccountNo;
    // The attachment element names contain underscores, such as Att_BusinessLicense. The field
    // names are camelCase, so each one needs its explicit annotation to match.
    @XmlElement(name = "Att_BusinessLicense")
    protected AttachFile attBusinessLicense;
    @XmlElement(name = "Att_StorePhoto")
    protected AttachFile attStorePhoto;
    @XmlElement(name = "Att_TaxReg")
    protected AttachFile attTaxReg;
    @XmlElement(name = "Att_MedicalCertificate")
    protected AttachFile attMedicalCertificate;
    // Maps to KAChainType. This is the last element in propOrder, so it is always written after
    // all the attachments.
    @XmlElement(name = "KAChainType")
    protected String kaChainType;

    /**
     * Gets the value of the accountSet property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccountSet() {
        return accountSet;
    }

    /**
     * Sets the value of the accountSet property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccountSet(String value) {
        this.accountSet = value;
    }

    /**
     * Gets the value of the customerType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerType() {
        return customerType;
    }

    /**
     * Sets the value of the customerType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerType(String value) {
        this.customerType = value;
    }

    /**
     * Gets the value of the customerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Sets the value of the customerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerName(String value) {
        this.customerName = value;
    }

    /**
     * Gets the value of the customerShortName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerShortName() {
        return customerShortName;
    }

    /**
     * Sets the value of the customerShortName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerShortName(String value) {
        this.customerShortName = value;
    }

    /**
     * Gets the value of the province property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvince() {
        return province;
    }

    /**
     * Sets the value of the province property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvince(String value) {
        this.province = value;
    }

    /**
     * Gets the value of the preCity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreCity() {
        return preCity;
    }

    /**
     * Sets the value of the preCity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreCity(String value) {
        this.preCity = value;
    }

    /**
     * Gets the value of the city property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the customerAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerAddress() {
        return customerAddress;
    }

    /**
     * Sets the value of the customerAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerAddress(String value) {
        this.customerAddress = value;
    }

    /**
     * Gets the value of the contactName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * Sets the value of the contactName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContactName(String value) {
        this.contactName = value;
    }

    /**
     * Gets the value of the mobliePhone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMobliePhone() {
        return mobliePhone;
    }

    /**
     * Sets the value of the mobliePhone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMobliePhone(String value) {
        this.mobliePhone = value;
    }

    /**
     * Gets the value of the paymentTermCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPaymentTermCode() {
        return paymentTermCode;
    }

    /**
     * Sets the value of the paymentTermCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPaymentTermCode(String value) {
        this.paymentTermCode = value;
    }

    /**
     * Gets the value of the financialPhone property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFinancialPhone() {
        return financialPhone;
    }

    /**
     * Sets the value of the financialPhone property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFinancialPhone(String value) {
        this.financialPhone = value;
    }

    /**
     * Gets the value of the invoiceTitle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    /**
     * Sets the value of the invoiceTitle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceTitle(String value) {
        this.invoiceTitle = value;
    }

    /**
     * Gets the value of the vatNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVATNo() {
        return vatNo;
    }

    /**
     * Sets the value of the vatNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVATNo(String value) {
        this.vatNo = value;
    }

    /**
     * Gets the value of the jsTelAdd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJsTelAdd() {
        return jsTelAdd;
    }

    /**
     * Sets the value of the jsTelAdd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJsTelAdd(String value) {
        this.jsTelAdd = value;
    }

    /**
     * Gets the value of the block property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBlock() {
        return block;
    }

    /**
     * Sets the value of the block property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBlock(String value) {
        this.block = value;
    }

    /**
     * Gets the value of the blockDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBlockDate() {
        return blockDate;
    }

    /**
     * Sets the value of the blockDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBlockDate(String value) {
        this.blockDate = value;
    }

    /**
     * Gets the value of the openDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOpenDate() {
        return openDate;
    }

    /**
     * Sets the value of the openDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOpenDate(String value) {
        this.openDate = value;
    }

    /**
     * Gets the value of the creditlimit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreditlimit() {
        return creditlimit;
    }

    /**
     * Sets the value of the creditlimit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreditlimit(String value) {
        this.creditlimit = value;
    }

    /**
     * Gets the value of the invoiceType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    /**
     * Sets the value of the invoiceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvoiceType(String value) {
        this.invoiceType = value;
    }

    /**
     * Gets the value of the salesResp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalesResp() {
        return salesResp;
    }

    /**
     * Sets the value of the salesResp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalesResp(String value) {
        this.salesResp = value;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Gets the value of the storePhoneNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStorePhoneNo() {
        return storePhoneNo;
    }

    /**
     * Sets the value of the storePhoneNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStorePhoneNo(String value) {
        this.storePhoneNo = value;
    }

    /**
     * Gets the value of the salesName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalesName() {
        return salesName;
    }

    /**
     * Sets the value of the salesName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalesName(String value) {
        this.salesName = value;
    }

    /**
     * Gets the value of the salesChannel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalesChannel() {
        return salesChannel;
    }

    /**
     * Sets the value of the salesChannel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalesChannel(String value) {
        this.salesChannel = value;
    }

    /**
     * Gets the value of the chainOrSelf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChainOrSelf() {
        return chainOrSelf;
    }

    /**
     * Sets the value of the chainOrSelf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChainOrSelf(String value) {
        this.chainOrSelf = value;
    }

    /**
     * Gets the value of the salesModule property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalesModule() {
        return salesModule;
    }

    /**
     * Sets the value of the salesModule property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalesModule(String value) {
        this.salesModule = value;
    }

    /**
     * Gets the value of the petType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPetType() {
        return petType;
    }

    /**
     * Sets the value of the petType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPetType(String value) {
        this.petType = value;
    }

    /**
     * Gets the value of the customerGroup property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerGroup() {
        return customerGroup;
    }

    /**
     * Sets the value of the customerGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerGroup(String value) {
        this.customerGroup = value;
    }

    /**
     * Gets the value of the abcCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getABCCode() {
        return abcCode;
    }

    /**
     * Sets the value of the abcCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setABCCode(String value) {
        this.abcCode = value;
    }

    /**
     * Gets the value of the isPhysicalStore property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsPhysicalStore() {
        return isPhysicalStore;
    }

    /**
     * Sets the value of the isPhysicalStore property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsPhysicalStore(String value) {
        this.isPhysicalStore = value;
    }

    /**
     * Gets the value of the chainNum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChainNum() {
        return chainNum;
    }

    /**
     * Sets the value of the chainNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChainNum(String value) {
        this.chainNum = value;
    }

    /**
     * Gets the value of the isVisit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsVisit() {
        return isVisit;
    }

    /**
     * Sets the value of the isVisit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsVisit(String value) {
        this.isVisit = value;
    }

    /**
     * Gets the value of the pillar property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPillar() {
        return pillar;
    }

    /**
     * Sets the value of the pillar property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPillar(String value) {
        this.pillar = value;
    }

    /**
     * Gets the value of the customerPricingGroup property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerPricingGroup() {
        return customerPricingGroup;
    }

    /**
     * Sets the value of the customerPricingGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerPricingGroup(String value) {
        this.customerPricingGroup = value;
    }

    /**
     * Gets the value of the hasBeautyService property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHasBeautyService() {
        return hasBeautyService;
    }

    /**
     * Sets the value of the hasBeautyService property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHasBeautyService(String value) {
        this.hasBeautyService = value;
    }

    /**
     * Gets the value of the hasLife property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHasLife() {
        return hasLife;
    }

    /**
     * Sets the value of the hasLife property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHasLife(String value) {
        this.hasLife = value;
    }

    /**
     * Gets the value of the hasDayFood property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHasDayFood() {
        return hasDayFood;
    }

    /**
     * Sets the value of the hasDayFood property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHasDayFood(String value) {
        this.hasDayFood = value;
    }

    /**
     * Gets the value of the isWholesaleAndRetail property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsWholesaleAndRetail() {
        return isWholesaleAndRetail;
    }

    /**
     * Sets the value of the isWholesaleAndRetail property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsWholesaleAndRetail(String value) {
        this.isWholesaleAndRetail = value;
    }

    /**
     * Gets the value of the salesRestrictions property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSalesRestrictions() {
        return salesRestrictions;
    }

    /**
     * Sets the value of the salesRestrictions property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSalesRestrictions(String value) {
        this.salesRestrictions = value;
    }

    /**
     * Gets the value of the isWEBCustomer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsWEBCustomer() {
        return isWEBCustomer;
    }

    /**
     * Sets the value of the isWEBCustomer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsWEBCustomer(String value) {
        this.isWEBCustomer = value;
    }

    /**
     * Gets the value of the customerPillar property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerPillar() {
        return customerPillar;
    }

    /**
     * Sets the value of the customerPillar property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerPillar(String value) {
        this.customerPillar = value;
    }

    /**
     * Gets the value of the openHour property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOpenHour() {
        return openHour;
    }

    /**
     * Sets the value of the openHour property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOpenHour(String value) {
        this.openHour = value;
    }

    /**
     * Gets the value of the shopRecommend property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShopRecommend() {
        return shopRecommend;
    }

    /**
     * Sets the value of the shopRecommend property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShopRecommend(String value) {
        this.shopRecommend = value;
    }

    /**
     * Gets the value of the customerClientGroup property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerClientGroup() {
        return customerClientGroup;
    }

    /**
     * Sets the value of the customerClientGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerClientGroup(String value) {
        this.customerClientGroup = value;
    }

    /**
     * Gets the value of the bankName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * Sets the value of the bankName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBankName(String value) {
        this.bankName = value;
    }

    /**
     * Gets the value of the bankAccountNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBankAccountNo() {
        return bankAccountNo;
    }

    /**
     * Sets the value of the bankAccountNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBankAccountNo(String value) {
        this.bankAccountNo = value;
    }

    /**
     * Gets the value of the attBusinessLicense property.
     * 
     * @return
     *     possible object is
     *     {@link AttachFile }
     *     
     */
    public AttachFile getAttBusinessLicense() {
        // A null attachment is left out of the XML rather than sent as an empty element.
        return attBusinessLicense;
    }

    /**
     * Sets the value of the attBusinessLicense property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttachFile }
     *     
     */
    public void setAttBusinessLicense(AttachFile value) {
        this.attBusinessLicense = value;
    }

    /**
     * Gets the value of the attStorePhoto property.
     * 
     * @return
     *     possible object is
     *     {@link AttachFile }
     *     
     */
    public AttachFile getAttStorePhoto() {
        return attStorePhoto;
    }

    /**
     * Sets the value of the attStorePhoto property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttachFile }
     *     
     */
    public void setAttStorePhoto(AttachFile value) {
        this.attStorePhoto = value;
    }

    /**
     * Gets the value of the attTaxReg property.
     * 
     * @return
     *     possible object is
     *     {@link AttachFile }
     *     
     */
    public AttachFile getAttTaxReg() {
        return attTaxReg;
    }

    /**
     * Sets the value of the attTaxReg property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttachFile }
     *     
     */
    public void setAttTaxReg(AttachFile value) {
        this.attTaxReg = value;
    }

    /**
     * Gets the value of the attMedicalCertificate property.
     * 
     * @return
     *     possible object is
     *     {@link AttachFile }
     *     
     */
    public AttachFile getAttMedicalCertificate() {
        return attMedicalCertificate;
    }

    /**
     * Sets the value of the attMedicalCertificate property.
     * 
     * @param value
     *     allowed object is
     *     {@link AttachFile }
     *     
     */
    public void setAttMedicalCertificate(AttachFile value) {
        this.attMedicalCertificate = value;
    }

    /**
     * Gets the value of the kaChainType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKAChainType() {
        return kaChainType;
    }

    /**
     * Sets the value of the kaChainType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKAChainType(String value) {
        this.kaChainType = value;
    }

}
