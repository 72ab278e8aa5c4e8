<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>indent: goodsList</title></head>
<body>
<h1>indent: goodsList</h1>
<p>skuName: ${skuName!} pntreeCode: ${pntreeCode!} memberCcode: ${memberCcode!}</p>
<p>classes: <#if pntreeList??><#list pntreeList as p>${(p.pntreeCode)!}=${(p.pntreeName)!} </#list></#if></p>
<table id="list"><#if list??><#list list as g><tr><td>${(g.skuCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.pricesetBaseprice)!}</td><td>${(g.goodsSupplynum)!}</td></tr></#list></#if></table>
</body>
</html>
