<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>expired coupon holds</title></head>
<body>
<h1>expired coupon holds</h1>
<form action="couponholdList">
<p><label>couponTitle <input name="couponTitle" value="${couponTitle!}"/></label> <label>couponHoldCode <input name="couponHoldCode" value="${couponHoldCode!}"/></label>
<label>memberCode <input name="memberCode" value="${memberCode!}"/></label>
<select name="couponType"><option value=""></option><#list typeList![] as d><option value="${d.ddCode!}"<#if (couponType!'') == (d.ddCode!'')> selected</#if>>${d.ddValue!}</option></#list></select>
<select name="couponRuleType"><option value=""></option><#list ruleTypeList![] as d><option value="${d.ddCode!}"<#if (couponRuleType!'') == (d.ddCode!'')> selected</#if>>${d.ddValue!}</option></#list></select>
<button>query</button></p>
</form>
<table>
<tr><th>couponHoldCode</th><th>couponCode</th><th>memberCode</th><th>dataState</th><th>userPhone</th></tr>
<#list couponholdList![] as r>
<tr><td>${r.couponHoldCode!}</td><td>${r.couponCode!}</td><td>${r.memberCode!}</td><td>${r.dataState!}</td><td>${r.userPhone!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
