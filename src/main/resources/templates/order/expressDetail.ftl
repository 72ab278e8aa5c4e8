<#setting number_format="computer">
<h1>order: expressDetail</h1>
<p id="express">${(expressName)!}</p>
<#if resultResponse??><p>${(resultResponse.shipperCode)!} ${(resultResponse.logisticCode)!}</p></#if>
