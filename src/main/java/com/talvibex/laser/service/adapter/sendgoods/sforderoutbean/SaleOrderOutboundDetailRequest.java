/*
 * Forms the root of an outbound sale-order XML message: a company code and a list of SaleOrder,
 * each holding Items and Containers. main builds one filled-in request and runs it through
 * XStream. Aliases make the elements read SaleOrderOutboundDetailRequest, SaleOrder, Item and
 * Container instead of class names.
 */
package com.talvibex.laser.service.adapter.sendgoods.sforderoutbean;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderOutboundDetailRequest {

    private String CompanyCode;

    private List<SaleOrder> SaleOrders;

    public List<SaleOrder> getSaleOrders() {
        return SaleOrders;
    }

    public void setSaleOrders(List<SaleOrder> saleOrders) {
        SaleOrders = saleOrders;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    // Builds a sample request and prints its XML form
    public static void main(String[] args) {
        // This is a fresh XStream instance with default settings. The aliases below must be
        // registered before toXML, because they only affect serialization done after them.
        XStream xStream = new XStream();
        SaleOrderOutboundDetailRequest saleOrderOutboundDetailRequest = new SaleOrderOutboundDetailRequest();
        saleOrderOutboundDetailRequest.setCompanyCode("000");

        List<SaleOrder> saleOrderList = new ArrayList<>();
        SaleOrder saleOrder = new SaleOrder();
        saleOrder.setWarehouseCode("002");
        saleOrder.setErpOrder("111111");
        saleOrder.setShipmentId("3333333");
        saleOrder.setActualShipDateTime("2018-10-29 12:33:22");
        saleOrder.setErpOrderType("一件代发");
        saleOrder.setDataStatus("2900");

        List<Item> itemList = new ArrayList<>();
        Item item = new Item();
        item.setSkuNo("C05-01");
        item.setActualQty("1");
        item.setErpOrderLineNum("1");
        item.setQtyUm("2000");
        itemList.add(item);
        saleOrder.setItems(itemList);

        List<Container> containerList = new ArrayList<>();
        Container container = new Container();
        container.setContainerNo("箱号");
        container.setContainerType("子母件标识");
        container.setUserStamp("xxxx");
        container.setWeight("222");
        container.setWeightUm("千克");
        containerList.add(container);
        saleOrder.setContainers(containerList);

        saleOrderList.add(saleOrder);
        saleOrderOutboundDetailRequest.setSaleOrders(saleOrderList);

        // Without these aliases, XStream names the root and the list entries after the fully
        // qualified class names. Fields need no alias because their names already match the wanted
        // elements.
        xStream.alias("SaleOrderOutboundDetailRequest", SaleOrderOutboundDetailRequest.class);
        xStream.alias("SaleOrder", SaleOrder.class);
        xStream.alias("Item", Item.class);
        xStream.alias("Container", Container.class);

        // toXML walks the object graph by reflection over fields, not getters, and returns the
        // whole XML document as a string.
        String s = xStream.toXML(saleOrderOutboundDetailRequest);
        System.out.println(s);
    }


}
