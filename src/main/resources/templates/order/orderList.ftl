<#setting number_format="computer">
<h1>order: orderList</h1>
<form action=""><p><input name="contractBillcode" value="${(contractBillcode)!}"/> <input name="dataState" value="${(dataState)!}"/> <input name="startDate" value="${(startDate)!}"/> <input name="endDate" value="${(endDate)!}"/> <button>find</button></p></form>
<p>total <span id="allmoney">${(allmoney)!}</span></p>
<table id="list"><#if list??><#list list as c><tr><td>${(c.contractId)!}</td><td>${(c.contractBillcode)!}</td><td>${(c.dataState)!}</td><td>${(c.memberBname)!}</td><td>${(c.goodsNum)!}</td><td>${(c.contractMoney)!}</td></tr></#list></#if></table>
<form action="cancle.json" onsubmit="return send(this)"><p><input name="contractBillcode"/> <button>cancel</button></p></form>
<form action="updateRemark.json" onsubmit="return send(this)"><p><input name="contractBillcode"/> <input name="contractRemark"/> <button>remark</button></p></form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new URLSearchParams(new FormData(form))})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
