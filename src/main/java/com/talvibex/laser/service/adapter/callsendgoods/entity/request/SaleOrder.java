/*
 * Models one <SaleOrder>: the order number, warehouse, waybill, carrier and status strings, plus
 * an Items wrapper holding its lines. JAXB fills it field by field, and parseXml prints each
 * instance after unmarshalling. Child elements with no matching field, such as ActualShipDateTime,
 * IsSplit or Containers in the sample, have nowhere to go and are not kept.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each propOrder entry must match a field name exactly, including capitalised ones such as
 * ShipmentId, because FIELD access takes property names from the fields; the list also sets the
 * order of elements when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SaleOrder", propOrder = {
        "erpOrder",
        "items",
        "ShipmentId",
        "WarehouseCode",
        "WayBillNo",
        "Carrier",
        "DataStatus",
        "CarrierProduct"

})
@XmlRootElement(name="SaleOrder")
public class SaleOrder {
    @XmlElement(required = true, name = "ErpOrder")
    private String erpOrder;
    // Holds the wrapper, not the array, so reaching the lines takes getItems().getItem().
    @XmlElement(required = true, name = "Items")
    private Items items;
    @XmlElement(required = true, name = "ShipmentId")
    private String ShipmentId;

    @XmlElement(required = true, name = "WarehouseCode")
    private String WarehouseCode;

    @XmlElement(required = true, name = "WayBillNo")
    private String WayBillNo;

    @XmlElement(required = true, name = "Carrier")
    private String Carrier;



    @XmlElement(required = true, name = "DataStatus")
    private String DataStatus;

    @XmlElement(required = true, name = "CarrierProduct")
    private String CarrierProduct;

    public String getCarrierProduct() {
        return CarrierProduct;
    }

    // The parameter is lower case while the field is capitalised, so the plain assignment without
    // this. targets the field; the other capitalised setters work the same way.
    public void setCarrierProduct(String carrierProduct) {
        CarrierProduct = carrierProduct;
    }

    public String getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(String dataStatus) {
        DataStatus = dataStatus;
    }

    public String getShipmentId() {
        return ShipmentId;
    }

    public void setShipmentId(String shipmentId) {
        ShipmentId = shipmentId;
    }

    public String getErpOrder() {
        return erpOrder;
    }




    public void setErpOrder(String erpOrder) {
        this.erpOrder = erpOrder;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }


    public String getWarehouseCode() {
        return WarehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        WarehouseCode = warehouseCode;
    }

    public String getWayBillNo() {
        return WayBillNo;
    }

    public void setWayBillNo(String wayBillNo) {
        WayBillNo = wayBillNo;
    }

    public String getCarrier() {
        return Carrier;
    }

    public void setCarrier(String carrier) {
        Carrier = carrier;
    }

    // Prints every mapped field except CarrierProduct, with items shown through Items.toString.
    @Override
    public String toString() {
        return "SaleOrder{" +
                "erpOrder='" + erpOrder + '\'' +
                ", items=" + items +
                ", ShipmentId='" + ShipmentId + '\'' +
                ", WarehouseCode='" + WarehouseCode + '\'' +
                ", WayBillNo='" + WayBillNo + '\'' +
                ", Carrier='" + Carrier + '\'' +
                ", DataStatus='" + DataStatus + '\'' +
                '}';
    }
}
