/*
 * One result entry of a goods response: XStream maps the Result, Note and SkuNo elements onto
 * these fields, and Lombok generates the accessors.
 */
package com.talvibex.laser.service.adapter.sendgoods.goodsXmlReturnParse;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
* @Title: Item 
* @ClassName: Item
* @Description: 商品响应中的单条结果
 */
@Data

public class Item {
    @XStreamAlias("Result")
    private String Result;
    @XStreamAlias("Note")
    private String Note;
    @XStreamAlias("SkuNo")
    private String SkuNo;

}
