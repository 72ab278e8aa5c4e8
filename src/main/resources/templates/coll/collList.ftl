<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>coll: collList</title></head>
<body>
<h1>coll: collList</h1>
<p><a href="collIndex">add</a></p>
<table id="list"><#if collList??><#list collList as a><tr><td>${(a.collId)!}</td><td>${(a.collCode)!}</td><td>${(a.collTitle)!}</td><td>${(a.collUrl)!}</td></tr></#list></#if></table>
<form action="deleteColl.json" onsubmit="return send(this)">
<p><label>collId <input name="collId"/></label></p>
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
