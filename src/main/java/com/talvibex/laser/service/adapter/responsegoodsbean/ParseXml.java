/*
 * Runnable check that turns a sample item-service XML reply into ReponseEntity through JaxbXmlUtil
 * and prints each Item's SkuNo, here CS100012 and then CS100013. The Response root is mapped to
 * ReponseEntity, then Body, ItemResponse and Items lead to the Item array.
 */
package com.talvibex.laser.service.adapter.responsegoodsbean;

import com.talvibex.laser.service.adapter.utils.JaxbXmlUtil;

public class ParseXml {
	public static void main(String[] args) {
		String xml = "<Response service=\"ITEM_SERVICE\" lang=\"zh-CN\">\n" +
				"<Head>OK</Head>\n" +
				"<Body>\n" +
				" <ItemResponse>\n" +
				"  <Items>\n" +
				"    <Item>\n" +
				"      <Result>1</Result>\n" +
				"      <Note>更新成功！</Note>\n" +
				"      <SkuNo>CS100012</SkuNo>\n" +
				"    </Item>\n" +
				"    <Item>\n" +
				"      <Result>1</Result>\n" +
				"      <Note>更新成功！</Note>\n" +
				"      <SkuNo>CS100013</SkuNo>\n" +
				"    </Item>\n" +
				"  </Items>\n" +
				" </ItemResponse>\n" +
				"</Body>\n" +
				"</Response>";

		try {
			// A parse failure, or a missing Body, ItemResponse or Items element, ends in the catch
			// below, which only prints the stack trace.
			ReponseEntity re = JaxbXmlUtil.convertToJavaBean(xml, ReponseEntity.class);

			Item[] item = re.getBody().getItemResponse().getItems().getItem();

			// length is read from the same array held in item, so every index in the loop is in
			// range.
			int length = re.getBody().getItemResponse().getItems().getItem().length;
			for (int i = 0; i < length; i++) {
				System.out.println(item[i].getSkuNo());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
