<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>achieve: achieve_exam</title></head>
<body>
<h1>achieve: achieve_exam</h1>
<#if projects??><p><#list projects as p><#list p?keys as k>${k} ${p[k]!} </#list></#list></p></#if>
<table>
<#if tradeCustomerList??><#list tradeCustomerList as t><tr><td>${t.reserveUnitCode!}</td><td>${t.memberName!}</td><td>${t.shouldReceivables!}</td><td>${t.dataExamState!}</td><td>${t.zyUserName!}</td></tr>
</#list></#if></table>
<form action="examCommit.json" onsubmit="return send(this)">
<p><label>reserveUnitCode <input name="reserveUnitCode"/></label></p>
<p><label>dataExamRemark <input name="dataExamRemark"/></label></p>
<p><label>dataExamState <input name="dataExamState"/></label></p>
<p><button>exam</button></p>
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
