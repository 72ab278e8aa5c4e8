<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>brandRelation: list</title></head>
<body>
<h1>brandRelation: list</h1>
<table id="list"><#if pntreeList??><#list pntreeList as a><tr><td>${(a.pntreeCode)!}</td><td>${(a.pntreeName)!}</td></tr></#list></#if></table>
<table id="list"><#if brandList??><#list brandList as a><tr><td>${(a.brandCode)!}</td><td>${(a.brandName)!}</td></tr></#list></#if></table>
<form action="delete.json" onsubmit="return send(this)">
<p><label>brandRelationCode <input name="brandRelationCode"/></label></p>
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
