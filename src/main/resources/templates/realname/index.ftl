<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>realname: index</title></head>
<body>
<h1>realname: index</h1>
<#if userinfo??><p>${(userinfo.userinfoCode)!} ${(userinfo.userinfoCompname)!} ${(userinfo.userinfoEmail)!} ${(userinfo.userinfoCon)!} ${(userinfo.userinfoConPhone)!} ${(userinfo.dataState)!}</p></#if>
<form action="save" enctype="multipart/form-data" onsubmit="return send(this)">
<p><label>userinfoCompname <input name="userinfoCompname"/></label> <label>userinfoEmail <input name="userinfoEmail"/></label>
<label>userinfoCon <input name="userinfoCon"/></label> <label>userinfoConPhone <input name="userinfoConPhone"/></label>
<label>file <input type="file" name="file"/></label> <button>save</button></p>
</form>
<pre id="result"></pre>
<script>
function send(form) {
	fetch(form.getAttribute("action"), {method: "POST", body: new FormData(form)})
		.then(function(r) { return r.json(); })
		.then(function(j) { document.getElementById("result").textContent = JSON.stringify(j); });
	return false;
}
</script>
</body>
</html>
