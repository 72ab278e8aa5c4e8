<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cart: pay_order</title></head>
<body>
<h1>cart: pay_order</h1>
<#if contract??><p>contractBillcode: ${(contract.contractBillcode)!} money: ${(contract.contractMoney)!}</p></#if>
<#if merber??><p>seller: ${(merber.merberName)!}</p></#if>
<#if faccount??><p>account: ${(faccount.faccountId)!}</p></#if>
<table id="payways"><#if payways??><#list payways as w><tr><td>${(w.fchannelCode)!}</td><td>${(w.fchannelName)!}</td></tr></#list></#if></table>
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
