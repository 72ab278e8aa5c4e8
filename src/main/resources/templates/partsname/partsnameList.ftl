<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>partsname: partsnameList</title></head>
<body>
<h1>partsname: partsnameList</h1>
<p><a href="partsnameIndex">add</a></p>
<table id="list"><#if pntreeList??><#list pntreeList as a><tr><td>${(a.pntreeCode)!}</td><td>${(a.pntreeName)!}</td></tr></#list></#if></table>
<table id="list"><#if partsnameList??><#list partsnameList as a><tr><td>${(a.partsnameId)!}</td><td>${(a.partsnameCode)!}</td><td>${(a.partsnameName)!}</td><td>${(a.pntreeCode)!}</td></tr></#list></#if></table>
<form action="deletePartsname.json" onsubmit="return send(this)">
<p><label>partsnameId <input name="partsnameId"/></label></p>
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
