/*
 * Describes one shipped sale order. It has header fields plus the lists of lines (Item) and
 * containers (Container), which XStream nests under it inside SaleOrderOutboundDetailRequest.
 */
package com.talvibex.laser.service.adapter.sendgoods.sforderoutbean;

import java.util.List;

public class SaleOrder {

    /**
     * As in the other beans, these capitalized field names are the XML element names that XStream
     * writes.
     */
    private String WarehouseCode;

    private String ErpOrder;

    private String ShipmentId;

    /**
     * The ship time is plain text. The sample in SaleOrderOutboundDetailRequest.main uses the
     * pattern yyyy-MM-dd HH:mm:ss, and nothing here checks the format.
     */
    private String ActualShipDateTime;

    private String ErpOrderType;

    private String DataStatus;

    /**
     * The setters store the caller's list and the getters return it as is. Adding entries to a
     * list after setItems or setContainers therefore changes what gets serialized.
     */
    private List<Item> Items;
    private List<Container> Containers;

    public List<Container> getContainers() {
        return Containers;
    }

    public void setContainers(List<Container> containers) {
        Containers = containers;
    }

    public String getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(String dataStatus) {
        DataStatus = dataStatus;
    }

    public List<Item> getItems() {
        return Items;
    }

    public void setItems(List<Item> items) {
        Items = items;
    }


    public String getWarehouseCode() {
        return WarehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        WarehouseCode = warehouseCode;
    }

    public String getErpOrder() {
        return ErpOrder;
    }

    public void setErpOrder(String erpOrder) {
        ErpOrder = erpOrder;
    }

    public String getShipmentId() {
        return ShipmentId;
    }

    public void setShipmentId(String shipmentId) {
        ShipmentId = shipmentId;
    }

    public String getActualShipDateTime() {
        return ActualShipDateTime;
    }

    public void setActualShipDateTime(String actualShipDateTime) {
        ActualShipDateTime = actualShipDateTime;
    }

    public String getErpOrderType() {
        return ErpOrderType;
    }

    public void setErpOrderType(String erpOrderType) {
        ErpOrderType = erpOrderType;
    }
}
