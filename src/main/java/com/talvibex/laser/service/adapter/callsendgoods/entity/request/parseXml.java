/*
 * Exercises the request mapping from a main method: it builds a sample outbound-detail XML
 * document and unmarshals it into a RequestEntity with JaxbXmlUtil.convertToJavaBean. It then
 * walks Body, SaleOrderOutboundDetailRequest and SaleOrders down to the SaleOrder array and prints
 * each order. Nothing is returned; output goes to standard out and errors to standard error.
 */
package com.talvibex.laser.service.adapter.callsendgoods.entity.request;

import com.talvibex.laser.service.adapter.callsendgoods.entity.utils.JaxbXmlUtil;

public class parseXml {
    public static void main(String[] args){
        // The document holds more than the mapped classes can: SaleOrder has no field for
        // ActualShipDateTime, IsSplit, the UserDef entries or Containers, and Item has none for
        // ActualQty, so these values are not kept. The single entry under Items also carries no
        // WeightUm element.
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<Request service=\"SALE_ORDER_OUTBOUND_DETAIL_PUSH_SERVICE\" lang=\"zh-CN\">\n" +
                "  <Body>\n" +
                "    <SaleOrderOutboundDetailRequest> \n" +
                "      <CompanyCode>FRG01</CompanyCode>  \n" +
                "      <SaleOrders> \n" +
                "        <SaleOrder> \n" +
                "          <WarehouseCode>571DCF</WarehouseCode>  \n" +
                "          <ErpOrder>00000000000000000792</ErpOrder>  \n" +
                "          <ShipmentId>OFRG01201812180156816648</ShipmentId>  \n" +
                "          <WayBillNo>289036055648</WayBillNo>  \n" +
                "          <ActualShipDateTime>2018-12-18 14:09:46</ActualShipDateTime>  \n" +
                "          <Carrier>顺丰速运</Carrier>  \n" +
                "          <CarrierProduct>顺丰特惠</CarrierProduct>  \n" +
                "          <IsSplit>N</IsSplit>  \n" +
                "          <DataStatus>2900</DataStatus>  \n" +
                "          <UserDef2>DEFAULT</UserDef2>  \n" +
                "          <UserDef7>0.0</UserDef7>  \n" +
                "          <UserDef8>0.0</UserDef8>  \n" +
                "          <Items> \n" +
                "            <Item> \n" +
                "              <SkuNo>0302020002</SkuNo>  \n" +
                "              <ActualQty>3</ActualQty>  \n" +
                "              <QtyUm>EA</QtyUm> \n" +
                "            </Item> \n" +
                "          </Items>  \n" +
                "          <Containers> \n" +
                "            <Container> \n" +
                "              <ContainerNo>SF2000054023213</ContainerNo>  \n" +
                "              <ContainerType>1</ContainerType>  \n" +
                "              <Weight>2</Weight>  \n" +
                "              <WeightUm>KG</WeightUm>  \n" +
                "              <ContainerItems> \n" +
                "                <Item> \n" +
                "                  <SkuNo>0302020002</SkuNo>  \n" +
                "                  <ActualQty>2</ActualQty>  \n" +
                "                  <Weight>2.0</Weight>  \n" +
                "                  <WeightUm>KG</WeightUm>  \n" +
                "                  <Lot/>  \n" +
                "                  <InventoryStatus>10</InventoryStatus>  \n" +
                "                  <SerialNumbers/> \n" +
                "                </Item> \n" +
                "              </ContainerItems> \n" +
                "            </Container>  \n" +
                "            <Container> \n" +
                "              <ContainerNo>289036055648</ContainerNo>  \n" +
                "              <ContainerType>0</ContainerType>  \n" +
                "              <Weight>1</Weight>  \n" +
                "              <WeightUm>KG</WeightUm>  \n" +
                "              <ContainerItems> \n" +
                "                <Item> \n" +
                "                  <SkuNo>0302020002</SkuNo>  \n" +
                "                  <ActualQty>1</ActualQty>  \n" +
                "                  <Weight>1.0</Weight>  \n" +
                "                  <WeightUm>KG</WeightUm>  \n" +
                "                  <Lot/>  \n" +
                "                  <InventoryStatus>10</InventoryStatus>  \n" +
                "                  <SerialNumbers/> \n" +
                "                </Item> \n" +
                "              </ContainerItems> \n" +
                "            </Container> \n" +
                "          </Containers> \n" +
                "        </SaleOrder> \n" +
                "      </SaleOrders> \n" +
                "    </SaleOrderOutboundDetailRequest>\n" +
                "  </Body>\n" +
                "</Request>";

        try {
            // RequestEntity is the target class, and its getBody() is the entry point into the
            // request classes of this package.
            RequestEntity requestEntity = JaxbXmlUtil.convertToJavaBean(xml,RequestEntity.class);
            // If any link in this chain is null, the call throws NullPointerException, which the
            // catch below reports the same way as a parse failure.
            SaleOrder[] saleOrders = requestEntity.getBody().getSaleOrderOutboundDetailRequest().getSaleOrders().getSaleOrder();
            // With the sample input the array has one entry, so one line is printed; its items
            // part shows only object identities, because Item has no toString of its own.
            for (int i=0;i<saleOrders.length;i++){
                System.out.println(saleOrders[i]);
            }
        }catch (Exception e){
            // Any failure, whether from parsing or from the getter chain, is printed as a stack
            // trace, and main then returns normally.
            e.printStackTrace();
        }


    }
}
