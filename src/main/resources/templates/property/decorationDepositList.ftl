<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>property: decorationDepositList</title></head>
<body>
<h1>property: decorationDepositList</h1>
<#if projects??><p><#list projects as p><#list p?keys as k>${k} ${p[k]!} </#list></#list></p></#if>
<p>project ${projectCode!} houseType ${houseType!} year ${yearData!}</p>
<table>
<#if queryResultList??><#list queryResultList as m><tr><td>${m.propertyMgmtCode!}</td><td>${m.houseTag!}</td><td>${m.memberName!}</td><td>${m.totalAmount!}</td><td>${m.costStatus!}</td><td>${m.remark!}</td><td>${m.costCount!}</td><td>${m.decorationDeposit!}</td></tr>
</#list></#if></table>
<form action="../update.json" onsubmit="return send(this)">
<p><label>propertyMgmtId <input name="propertyMgmtId"/></label></p>
<p><label>propertyMgmtType <input name="propertyMgmtType"/></label></p>
<p><label>costStatus <input name="costStatus"/></label></p>
<p><label>remark <input name="remark"/></label></p>
<p><button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", headers: {"Content-Type": "application/json"},
		body: JSON.stringify(Object.fromEntries(new FormData(form)))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
