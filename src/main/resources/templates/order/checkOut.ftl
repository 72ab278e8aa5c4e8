<#setting number_format="computer">
<h1>order: checkOut</h1>
<#if oc??><p id="oc">${(oc.contractBillcode)!} ${(oc.dataState)!} ${(oc.contractMoney)!} ${(oc.goodsReceiptPhone)!}</p>
<table id="goods"><#if oc.packageList??><#list oc.packageList as p><#if p.contractGoodsList??><#list p.contractGoodsList as g><tr><td>${(g.goodsCode)!}</td><td>${(g.goodsName)!}</td><td>${(g.goodsNum)!}</td></tr></#list></#if></#list></#if></table></#if>
<table id="payways"><#if payways??><#list payways as p><tr><td>${(p.fchannelCode)!}</td><td>${(p.fchannelType)!}</td></tr></#list></#if></table>
<table id="faccount"><#if faccount??><#list faccount as f><tr><td>${(f.faccountType)!}</td><td>${(f.faccountAmount)!}</td></tr></#list></#if></table>
