<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>couponrule: couponruleIndex</title></head>
<body>
<h1>couponrule: couponruleIndex</h1>
<p><select name="merbers"><#if merberList??><#list merberList as m><option value="${(m.merberCode)!}">${(m.merberName)!}</option></#list></#if></select></p>
<form action="saveCouponRule.json" onsubmit="return send(this)">
<p><label>couponRuleCode <input name="couponRuleCode"/></label></p>
<p><label>couponRuleName <input name="couponRuleName"/></label></p>
<p><label>couponRuleType <input name="couponRuleType"/></label></p>
<p><label>ruleUamount <input name="ruleUamount"/></label></p>
<p><label>couponRuleCon <input name="couponRuleCon"/></label></p>
<p><label>couponLstype <input name="couponLstype"/></label></p>
<p><label>memberCode <input name="memberCode"/></label></p>
<p><label>opBillno <input name="opBillno"/></label></p>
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
