<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>indent: index</title></head>
<body>
<h1>indent: index</h1>
<p>contractBillcode: ${contractBillcode!} contractTypepro: ${contractTypepro!} contractRemark: ${contractRemark!}</p>
<p><a href="addIndent">new order</a> <a href="goodsList">goods</a></p>
<table id="list"><#if list??><#list list as c><tr><td>${(c.contractBillcode)!}</td><td>${(c.memberBname)!}</td><td>${(c.memberName)!}</td><td>${(c.contractMoney)!}</td><td>${(c.dataState)!}</td><td>${(c.contractRemark)!}</td></tr></#list></#if></table>
<form action="updateState.json" onsubmit="return send(this)">
<p><label>contractBillcode <input name="contractBillcode"/></label> <button>submit order</button></p>
</form>
<form action="deleteContract.json" onsubmit="return send(this)">
<p><label>contractBillcode <input name="contractBillcode"/></label> <button>delete</button></p>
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
