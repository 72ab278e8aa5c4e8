<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>aftersale: entryContractlist</title></head>
<body>
<h1>aftersale: entryContractlist</h1>
<#if projects??><p><#list projects as p>${p.projectCode!} ${p.projectName!} </#list></p></#if>
<table>
<#list paymentDetails as d><tr><td>${d.reserveUnitCode!}</td><td>${d.houseCode!}</td><td>${d.memberName!}</td><td>${d.contractNo!}</td><td>${d.houseHandoverDate!}</td><td>${d.paymentDetailsTypeDesc!}</td></tr>
</#list></table>
<form action="updateEntryContract.json" onsubmit="return send(this)">
<p><label>reserveUnitCode <input name="reserveUnitCode"/></label></p>
<p><label>contractNo <input name="contractNo"/></label></p>
<p><label>signingDate <input name="signingDate"/></label></p>
<p><label>houseHandoverDate <input name="houseHandoverDate"/></label></p>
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
