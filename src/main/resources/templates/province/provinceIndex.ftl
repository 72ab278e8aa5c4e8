<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>province: provinceIndex</title></head>
<body>
<h1>province: provinceIndex</h1>
<form action="addProvince.json" onsubmit="return send(this)">
<p><label>provinceCode <input name="provinceCode"/></label></p>
<p><label>provincName <input name="provincName"/></label></p>
<p><label>provincRemark <input name="provincRemark"/></label></p>
<p><label>perganaCode <input name="perganaCode"/></label></p>
<p><label>perganaName <input name="perganaName"/></label></p>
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
