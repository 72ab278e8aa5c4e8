<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cart: h5/placeOrder</title></head>
<body>
<h1>cart: h5/placeOrder</h1>
<#if ocShopping??><p>seller: ${(ocShopping.memberCode)!} money: ${(ocShopping.goodsMoney)!} amount: ${(ocShopping.shoppingCamount)!}</p></#if>
<#if contractType??><p id="contractType">${contractType}</p></#if>
<#if coupon??><p id="coupon">${(coupon.couponCode)!} ${couponHoldCode!}</p></#if>
<table id="addresses"><#if addresslist??><#list addresslist as a><tr><td>${(a.addressId)!}</td><td>${(a.addressDetail)!}</td></tr></#list></#if></table>
<pre id="members">${memberList!}</pre>
</body>
</html>
