<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cash: index</title></head>
<body>
<h1>cash: index</h1>
<form action="index"><p><input name="startDate" value="${(startDate)!}"/> <input name="endDate" value="${(endDate)!}"/> <button>list</button></p></form>
<p>orders <span id="orderSize">${(orderSize)!0}</span>, goods <span id="sumNum">${(sumNum)!0}</span>, cash <span id="payAmount">${(payAmount)!0}</span></p>
<table id="list"><#if contractList??><#list contractList as c><tr><td>${(c.contractBillcode)!}</td><td>${(c.goodsNum)!}</td><td>${(c.cashAmount)!}</td><td>${(c.contractMoney)!}</td></tr></#list></#if></table>
<form action="saveSettl.json" onsubmit="return send(this)">
<input type="hidden" name="startDate" value="${(startDate)!}"/><input type="hidden" name="endDate" value="${(endDate)!}"/>
<p><button>settle</button></p>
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
