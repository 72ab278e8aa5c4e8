<#setting number_format="computer">
<h1>order: receipt</h1>
<#if oc??><p id="oc">${(oc.contractBillcode)!} ${(oc.dataState)!} ${(oc.contractMoney)!} ${(oc.goodsReceiptPhone)!}</p>
<table id="goods"><#if oc.packageList??><#list oc.packageList as p><#if p.contractGoodsList??><#list p.contractGoodsList as g><tr><td>${(g.goodsCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.goodsNum)!}</td></tr></#list></#if></#list></#if></table></#if>
