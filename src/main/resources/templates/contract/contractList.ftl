<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>contract: contractList</title></head>
<body>
<h1>contract: contractList</h1>
<form action="contractlist"><p><label>dataState <input name="dataState" value="${dataState!}"/></label> <label>time <input name="time" value="${time!}"/></label> <button>search</button></p></form>
<table id="list"><#if list??><#list list as oc><tr><td>${(oc.contractId)!}</td><td>${(oc.contractBillcode)!}</td><td>${(oc.memberName)!}</td><td>${(oc.contractMoney)!}</td><td>${(oc.dataState)!}</td><td><a href="orderdetil?contractBillcode=${(oc.contractBillcode)!}">view</a></td></tr></#list></#if></table>
<form action="cancle.json" onsubmit="return send(this)">
<p><label>contractBillcode <input name="contractBillcode"/></label> <label>contractId <input name="contractId"/></label> <button>cancel</button></p>
</form>
<form action="reAddCart.json" onsubmit="return send(this)">
<p><label>contractBillcode <input name="contractBillcode"/></label> <button>buy again</button> <button formaction="sendContract.json">pay</button></p>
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
