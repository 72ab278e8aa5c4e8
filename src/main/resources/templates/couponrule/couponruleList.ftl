<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>couponrule: couponruleList</title></head>
<body>
<h1>couponrule: couponruleList</h1>
<p><a href="addCouponRule">add</a></p>
<table id="list"><#if couponruleList??><#list couponruleList as a><tr><td>${(a.couponRuleId)!}</td><td>${(a.couponRuleCode)!}</td><td>${(a.couponRuleName)!}</td><td>${(a.couponRuleType)!}</td><td>${(a.ruleUamount)!}</td></tr></#list></#if></table>
<table id="types"><#if ruleList??><#list ruleList as d><tr><td>${(d.ddCode)!}</td><td>${(d.ddValue)!}</td></tr></#list></#if></table>
</body>
</html>
