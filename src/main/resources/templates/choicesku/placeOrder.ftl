<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>choicesku: placeOrder</title></head>
<body>
<h1>choicesku: placeOrder</h1>
<#if ocShopping??><p>seller: ${(ocShopping.memberCode)!} channel: ${(ocShopping.channelCode)!} money: ${(ocShopping.goodsMoney)!} remark: ${(ocShopping.shoppingRemark)!}</p></#if>
<form action="paying.json" onsubmit="return send(this)">
<p><label>shoppingGoodsId <input name="shoppingGoodsId"/></label> <button>pay</button></p>
</form>
<form action="sendContract.json" onsubmit="return send(this)">
<p><label>contractBillcode <input name="contractBillcode"/></label> <button>pay an order</button></p>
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
