/*
 * Declares one argument-free call that imports the goods category tree; it returns nothing, so
 * callers learn only success or a thrown Exception.
 */
package com.talvibex.laser.service.adapter.jd.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

@ApiService(id = "jdClasstreeService", name = "JD商品分类服务", description = "JD商品分类服务")
public interface JdClasstreeService {

    @ApiMethod(code = "omns.rs.importClasstree", name = "分类导入",paramStr = "",description = "分类导入")
    public void importClasstree() throws Exception ;
}
