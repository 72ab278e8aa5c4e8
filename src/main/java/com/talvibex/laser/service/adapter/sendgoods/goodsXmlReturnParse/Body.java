package com.talvibex.laser.service.adapter.sendgoods.goodsXmlReturnParse;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
* @Title: Body 
* @ClassName: Body
* @Description: 商品响应  验证返回
 */
@Data

public class Body {
    /**
     * The alias ties this field to the ItemResponse element inside Body; renaming the field alone
     * keeps the mapping, changing the alias breaks it.
     */
    @XStreamAlias("ItemResponse")
    private ItemResponse itemResponse;

}
