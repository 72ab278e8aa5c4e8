<#setting number_format="computer">
<h1>resource: index</h1>
<#if pntreeCode??><p>pntreeCode: ${pntreeCode}</p></#if>
<p>classes: <#if pntreelist??><#list pntreelist as p>${(p.pntreeCode)!}=${(p.pntreeName)!} </#list></#if></p>
<table id="skuList"><#if skuList??><#list skuList as s><tr><td>${(s.skuCode)!}</td><td>${(s.skuName)!}</td><td>${(s.goodsCode)!}</td><td>${(s.pricesetNprice)!}</td><td>${(s.dataPicPath)!}</td></tr></#list></#if></table>
