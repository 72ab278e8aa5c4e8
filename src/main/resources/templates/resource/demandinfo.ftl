<#setting number_format="computer">
<h1>resource: demandinfo</h1>
<#if goods??><p id="goods">${(goods.goodsCode)!} ${(goods.goodsName)!} ${(goods.goodsPro)!}</p></#if>
<#if mmMerber??><p>member: ${(mmMerber.merberCode)!} ${(mmMerber.merberName)!}</p></#if>
