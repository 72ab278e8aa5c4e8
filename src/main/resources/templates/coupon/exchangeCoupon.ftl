<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>coupon: exchangeCoupon</title></head>
<body>
<h1>coupon: exchangeCoupon</h1>
<form action="exchangeCoupon.json" onsubmit="return send(this)">
<input type="hidden" name="shoppingGoodsId" value="${(shoppingGoodsId)!}"/>
<input type="hidden" name="money" value="${(money)!}"/>
<p><label>couponExcode <input name="couponExcode"/></label></p>
<p><button>exchange</button></p>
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
