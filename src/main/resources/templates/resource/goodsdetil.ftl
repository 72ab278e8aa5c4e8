<#setting number_format="computer">
<h1>resource: goodsdetil</h1>
<#if rs??><p id="goods">${(rs.goodsCode)!} ${(rs.goodsName)!}</p></#if>
<#if sku??><p id="sku">${(sku.skuCode)!} ${(sku.skuName)!} ${(sku.pricesetNprice)!}</p></#if>
<#if bsBrand??><p>brand: ${(bsBrand.brandName)!}</p></#if>
<#if fileList??><p>pictures: <#list fileList as f>${(f.fileCode)!} </#list></p></#if>
<table id="oclist"><#if oclist??><#list oclist as c><tr><td>${(c.contractBillcode)!}</td><td>${(c.goodsReceiptMem)!}</td></tr></#list></#if></table>
