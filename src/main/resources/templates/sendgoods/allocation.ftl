<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>sendgoods: allocation</title></head>
<body>
<h1>sendgoods: allocation</h1>
<#if oc??><p>contractBillcode: ${(oc.contractBillcode)!}</p></#if>
<table id="channels"><#if channelList??><#list channelList as c><tr><td>${(c.channelCode)!}</td><td>${(c.channelName)!}</td></tr></#list></#if></table>
<form action="saveAllocation.json" onsubmit="return send(this)">
<p><input type="hidden" name="contractBillcode" value="${(oc.contractBillcode)!}"/><label>rsStoreSkuList <textarea name="rsStoreSkuList"></textarea></label></p>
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
