<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>province: provinceList</title></head>
<body>
<h1>province: provinceList</h1>
<p><a href="provinceIndex">add</a></p>
<table id="list"><#if provinceList??><#list provinceList as a><tr><td>${(a.provinceId)!}</td><td>${(a.provinceCode)!}</td><td>${(a.provincName)!}</td><td>${(a.provincRemark)!}</td></tr></#list></#if></table>
<form action="deleteProvince.json" onsubmit="return send(this)">
<p><label>provinceId <input name="provinceId"/></label></p>
<p><button>delete</button></p>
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
