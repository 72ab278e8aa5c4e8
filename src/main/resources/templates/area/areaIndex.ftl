<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>area: areaIndex</title></head>
<body>
<h1>area: areaIndex</h1>
<form action="addArea.json" onsubmit="return send(this)">
<p><label>areaCode <input name="areaCode"/></label></p>
<p><label>areaName <input name="areaName"/></label></p>
<p><label>areaParentCode <input name="areaParentCode"/></label></p>
<p><label>provinceCode <input name="provinceCode"/></label></p>
<p><label>areaRemark <input name="areaRemark"/></label></p>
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
