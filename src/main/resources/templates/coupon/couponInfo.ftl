<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>coupon: couponInfo</title></head>
<body>
<h1>coupon: couponInfo</h1>
<form action="saveCoupon.json" onsubmit="return send(this)">
<p><label>couponId <input name="couponId" value="${(coupon.couponId)!}"/></label></p>
<p><label>couponCode <input name="couponCode" value="${(coupon.couponCode)!}"/></label></p>
<p><label>tenantCode <input name="tenantCode" value="${(coupon.tenantCode)!}"/></label></p>
<p><label>couponName <input name="couponName" value="${(coupon.couponName)!}"/></label></p>
<p><select name="couponType"><#list typeList![] as d><option value="${d.ddCode!}"<#if ((coupon.couponType)!'') == (d.ddCode!'')> selected</#if>>${d.ddValue!}</option></#list></select></p>
<p><select name="couponRuleCode"><#list couponruleList![] as r><option value="${r.couponRuleCode!}"<#if ((coupon.couponRuleCode)!'') == (r.couponRuleCode!'')> selected</#if>>${r.couponRuleName!}</option></#list></select></p>
<p><label>amountType <input name="amountType" value="${(coupon.amountType)!}"/></label></p>
<p><label>couponAmount <input name="couponAmount" value="${(coupon.couponAmount)!}"/></label></p>
<p><label>couponSum <input name="couponSum" value="${(coupon.couponSum)!}"/></label></p>
<p><label>couponUlimit <input name="couponUlimit" value="${(coupon.couponUlimit)!}"/></label></p>
<p><label>startTime <input name="startTime" value="${(coupon.startTime)!}"/></label></p>
<p><label>endTime <input name="endTime" value="${(coupon.endTime)!}"/></label></p>
<p><label>couponRemark <input name="couponRemark" value="${(coupon.couponRemark)!}"/></label></p>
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
