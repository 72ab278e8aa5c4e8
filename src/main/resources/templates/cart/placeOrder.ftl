<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cart: placeOrder</title></head>
<body>
<h1>cart: placeOrder</h1>
<#if ocShopping??><p>seller: ${(ocShopping.memberCode)!} money: ${(ocShopping.goodsMoney)!} amount: ${(ocShopping.shoppingCamount)!}</p></#if>
<table id="addresses"><#if addresslist??><#list addresslist as a><tr><td>${(a.addressId)!}</td><td>${(a.addressDetail)!}</td><td>${(a.addressPhoneShow)!}</td></tr></#list></#if></table>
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
