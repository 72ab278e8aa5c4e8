<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>coupon: myCouponList</title></head>
<body>
<h1>coupon: myCouponList</h1>
<p><a href="exchangeCoupon">exchange a coupon</a></p>
<h2>unused</h2>
<table id="unused"><#if unusedList??><#list unusedList as h><tr><td>${(h.couponHoldCode)!}</td><td>${(h.couponCode)!}</td><td>${(h.couponName)!}</td><td>${(h.couponAmount)!}</td><td>${(h.copCoupon.couponName)!}</td><td>${(h.copCoupon.couponRule.couponRuleName)!}</td></tr></#list></#if></table>
<h2>used</h2>
<table id="used"><#if useList??><#list useList as u><tr><td>${(u.couponUseCode)!}</td><td>${(u.couponHoldCode)!}</td><td>${(u.opBillno)!}</td><td>${(u.couponUseAmount)!}</td></tr></#list></#if></table>
<h2>expired</h2>
<table id="expired"><#if expiredList??><#list expiredList as h><tr><td>${(h.couponHoldCode)!}</td><td>${(h.couponName)!}</td></tr></#list></#if></table>
</body>
</html>
