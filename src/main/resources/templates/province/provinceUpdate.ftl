<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>province: provinceUpdate</title></head>
<body>
<h1>province: provinceUpdate</h1>
<form action="updateProvince.json" onsubmit="return send(this)">
<p><label>provinceId <input name="provinceId" value="${(province.provinceId)!}"/></label></p>
<p><label>provinceCode <input name="provinceCode" value="${(province.provinceCode)!}"/></label></p>
<p><label>provincName <input name="provincName" value="${(province.provincName)!}"/></label></p>
<p><label>provincRemark <input name="provincRemark" value="${(province.provincRemark)!}"/></label></p>
<p><label>perganaCode <input name="perganaCode" value="${(province.perganaCode)!}"/></label></p>
<p><label>perganaName <input name="perganaName" value="${(province.perganaName)!}"/></label></p>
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
