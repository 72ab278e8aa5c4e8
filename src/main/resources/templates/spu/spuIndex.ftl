<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>spu: spuIndex</title></head>
<body>
<h1>spu: spuIndex</h1>
<form action="addSpu.json" onsubmit="return send(this)">
<p><label>spuName <input name="spuName"/></label></p>
<p><label>pntreeCode <input name="pntreeCode"/></label></p>
<p><label>brandCode <input name="brandCode"/></label></p>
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
