<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cart: h5/newPlaceOrder</title></head>
<body>
<h1>cart: h5/newPlaceOrder</h1>
<#if sku??><p id="sku">${(sku.skuCode)!} ${(sku.skuName)!} ${goodsCamount!}</p></#if>
<#if contractType??><p id="contractType">${contractType}</p></#if>
<table id="addresses"><#if addresslist??><#list addresslist as a><tr><td>${(a.addressId)!}</td><td>${(a.addressDetail)!}</td></tr></#list></#if></table>
<pre id="members">${memberList!}</pre>
</body>
</html>
