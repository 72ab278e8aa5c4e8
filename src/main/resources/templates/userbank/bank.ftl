<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>userbank: bank</title></head>
<body>
<h1>userbank: bank</h1>
<table>
<tr><th>userbankId</th><th>userbankNo</th><th>userbankName</th><th>userbankMemname</th></tr>
<#if userbankList??><#list userbankList as b>
<tr><td>${(b.userbankId)!}</td><td>${(b.userbankNo)!}</td><td>${(b.userbankName)!}</td><td>${(b.userbankMemname)!}</td></tr>
</#list></#if>
</table>
<form action="deleteSave" onsubmit="return send(this)">
<p><label>userbankId <input name="userbankId"/></label> <button>delete</button></p>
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
