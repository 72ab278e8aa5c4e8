<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>aftersale: loanservicelist</title></head>
<body>
<h1>aftersale: loanservicelist</h1>
<#if buildings??><p><#list buildings as b>${b.buildingCode!} ${b.buildingName!} </#list></p></#if>
<p>loanWay ${paramMap.loanWay!}</p>
<table>
<#if paymentDetails??><#list paymentDetails as d><tr><td>${d.reserveUnitCode!}</td><td>${d.memberName!}</td><td>${d.acceptHandleStateDesc!}</td><td>${d.acceptMaterialStateDesc!}</td><td>${d.userRelname!}</td></tr>
</#list></#if></table>
<form action="updateAcceptService.json" onsubmit="return send(this)">
<p><label>paymentDetailsCode <input name="paymentDetailsCode"/></label></p>
<p><label>shangDynastyBankCode <input name="shangDynastyBankCode"/></label></p>
<p><label>grantMoneyDate <input name="grantMoneyDate"/></label></p>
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
