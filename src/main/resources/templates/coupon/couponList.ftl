<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>coupons</title></head>
<body>
<h1>coupons</h1>
<form action="couponList">
<p><label>couponTitle <input name="couponTitle" value="${couponTitle!}"/></label>
<select name="couponType"><option value=""></option><#list typeList![] as d><option value="${d.ddCode!}"<#if (couponType!'') == (d.ddCode!'')> selected</#if>>${d.ddValue!}</option></#list></select>
<select name="couponRuleType"><option value=""></option><#list ruleTypeList![] as d><option value="${d.ddCode!}"<#if (couponRuleType!'') == (d.ddCode!'')> selected</#if>>${d.ddValue!}</option></#list></select>
<select name="dataState"><option value=""></option><#list stateList![] as d><option value="${d.ddCode!}">${d.ddValue!}</option></#list></select>
<button>query</button></p>
</form>
<p><a href="addCoupon">add</a> <a href="download?type=all">export</a></p>
<table>
<tr><th>couponId</th><th>couponCode</th><th>couponName</th><th>couponType</th><th>couponAmount</th><th>couponRuleName</th><th>dataState</th><th>marketingCode</th></tr>
<#list couponList![] as c>
<tr><td>${c.couponId!}</td><td>${c.couponCode!}</td><td>${c.couponName!}</td><td>${c.couponType!}</td><td>${c.couponAmount!}</td><td>${c.couponRuleName!}</td><td>${c.dataState!}</td><td>${(c.marketingSet.marketingCode)!}</td><td><a href="updateCoupon?couponId=${c.couponId!}">edit</a></td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
<form action="updateCouponState.json" onsubmit="return send(this)"><p><label>couponId <input name="couponId"/></label> <button>stop</button></p></form>
<form action="grantCoupon.json" onsubmit="return send(this)">
<p><select name="couponCode"><#list couponlist![] as c><option value="${c.couponCode!}">${c.couponName!}</option></#list></select>
<label>merberPhones <input name="merberPhones"/></label> <button>grant</button></p>
</form>
<form action="saveMarketingSet.json" onsubmit="return send(this)">
<p><select name="marketingCode"><#list marketingList![] as m><option value="${m.marketingCode!}">${m.marketingName!}</option></#list></select>
<label>couponCode <input name="couponCode"/></label> <label>startDate <input name="startDate"/></label> <label>endDate <input name="endDate"/></label> <button>set</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new URLSearchParams(new FormData(form))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
