/*
 * Parses a sample sale-order response. XmlUtil.toBean turns the XML string into an XmlBean tree,
 * and the Result of the first SaleOrder is then read and printed.
 */
package com.talvibex.laser.service.adapter.sendgoods.parseXml;

/**
* @Title: ParseXml
* @Description: 解析销售订单响应报文示例
 */
public class ParseXml {
    public static void main(String[] args) {
        // The sample holds exactly one SaleOrder, with Result 2 and an ErpOrder, so index 0 below
        // exists.
        String xml  = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" +
                "\n" +
                "<Response service=\"SALE_ORDER_SERVICE\" lang=\"zh-CN\">\n" +
                "  <Head>PART</Head>\n" +
                "  <Body> \n" +
                "    <SaleOrderResponse> \n" +
                "      <SaleOrders> \n" +
                "        <SaleOrder> \n" +
                "          <Result>2</Result>  \n" +
                "          <ErpOrder>00000000001</ErpOrder>  \n" +
                "          <Note>商品编码[1595533333]不存在</Note> \n" +
                "        </SaleOrder> \n" +
                "      </SaleOrders> \n" +
                "    </SaleOrderResponse>\n" +
                "  </Body>\n" +
                "</Response>";
        XmlBean xmlBean1 = XmlUtil.toBean(xml, XmlBean.class);
        // A null anywhere in this getter chain throws a NullPointerException, and get(0) on an
        // empty list throws an IndexOutOfBoundsException.
        SaleOrder saleOrder = xmlBean1.getBody().getSaleOrderResponse().getSaleOrders().getSaleOrder().get(0);
        String result = saleOrder.getResult();
        // For this sample, this prints 2.
        System.out.println(result);
    }

}
