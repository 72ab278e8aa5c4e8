<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>choicesku: cartInfo</title></head>
<body>
<h1>choicesku: cartInfo</h1>
<table id="carts"><#if ocShopping??><#list ocShopping as c><tr><td>${(c.shoppingCode)!}</td><td>${(c.channelCode)!}</td><td>${(c.goodsMoney)!}</td></tr><#if c.packageList??><#list c.packageList as p><#if p.shoppingGoodsList??><#list p.shoppingGoodsList as g><tr><td>${(g.shoppingGoodsId)!}</td><td>${(g.skuCode)!}</td><td>${(g.goodsCamount)!}</td></tr></#list></#if></#list></#if></#list></#if></table>
<form action="updateGoods.json" onsubmit="return send(this)">
<p><label>shoppingGoodsId <input name="shoppingGoodsId"/></label> <label>goodsCode <input name="goodsCode"/></label> <label>goodsNum <input name="goodsNum"/></label> <label>channelCode <input name="channelCode"/></label> <button>update</button> <button formaction="deleteGoods.json">delete</button></p>
</form>
<form action="placeOrder"><p><label>shoppingGoodsId <input name="shoppingGoodsId"/></label> <input type="hidden" name="checkbox" value="1"/> <button>order</button></p></form>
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
