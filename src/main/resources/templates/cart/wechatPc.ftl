<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cart: wechatPc</title></head>
<body>
<h1>cart: wechatPc</h1>
<p>contractBillcode: ${contractBillcode!} total_fee: ${total_fee!} urlCode: ${urlCode!} ${errorMsg!}</p>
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
