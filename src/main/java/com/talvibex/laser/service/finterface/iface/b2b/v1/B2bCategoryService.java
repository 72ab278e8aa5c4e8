/*
 * Declares the category calls a channel exposes through ApiService and ApiMethod: loading a
 * merchant's categories, a category's properties, and its property values. Each takes a
 * B2bCategoryRequest and returns an untyped Object, and the id and codes embed
 * ${finterfaceChannel}, so they vary with that value.
 */
package com.talvibex.laser.service.finterface.iface.b2b.v1;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.finterface.iface.b2b.domain.B2bCategoryRequest;

@ApiService(id = "${finterfaceChannel}B2bCategoryService", name = "类目相关接口", description = "")
public interface B2bCategoryService {

	@ApiMethod(code = "if.${finterfaceChannel}.loadCategory", name = "获取商家所有类目", paramStr = "request", description = "")
	public Object loadCategory(B2bCategoryRequest request);

	@ApiMethod(code = "if.${finterfaceChannel}.loadCategoryProps", name = "获取类目下所有属性", paramStr = "request", description = "")
	public Object loadCategoryProps(B2bCategoryRequest request);

	@ApiMethod(code = "if.${finterfaceChannel}.loadCategoryPVlues", name = "获取类目下所有属性值", paramStr = "request", description = "")
	public Object loadCategoryPVlues(B2bCategoryRequest request);
	
}
