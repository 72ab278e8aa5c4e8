<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>couponrule: couponruleUpdate</title></head>
<body>
<h1>couponrule: couponruleUpdate</h1>
<p><select name="merbers"><#if merberList??><#list merberList as m><option value="${(m.merberCode)!}">${(m.merberName)!}</option></#list></#if></select></p>
<form action="saveCouponRule.json" onsubmit="return send(this)">
<p><label>couponRuleId <input name="couponRuleId" value="${(rule.couponRuleId)!}"/></label></p>
<p><label>couponRuleCode <input name="couponRuleCode" value="${(rule.couponRuleCode)!}"/></label></p>
<p><label>couponRuleName <input name="couponRuleName" value="${(rule.couponRuleName)!}"/></label></p>
<p><label>couponRuleType <input name="couponRuleType" value="${(rule.couponRuleType)!}"/></label></p>
<p><label>ruleUamount <input name="ruleUamount" value="${(rule.ruleUamount)!}"/></label></p>
<p><label>couponRuleCon <input name="couponRuleCon" value="${(rule.couponRuleCon)!}"/></label></p>
<p><label>couponLstype <input name="couponLstype" value="${(rule.couponLstype)!}"/></label></p>
<p><label>memberCode <input name="memberCode" value="${(rule.memberCode)!}"/></label></p>
<p><label>opBillno <input name="opBillno" value="${(rule.opBillno)!}"/></label></p>
<p><button>save</button></p>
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
