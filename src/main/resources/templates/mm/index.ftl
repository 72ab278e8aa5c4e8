<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mm: index</title></head>
<body>
<h1>mm: index</h1>
<p>userName: ${(user.userName)!}</p>
<p>userPhone: ${(user.userPhone)!}</p>
<form action="updatePassword" onsubmit="return send(this)">
<p><label>oldpasword <input name="oldpasword" type="password"/></label></p>
<p><label>newpasword <input name="newpasword" type="password"/></label></p>
<p><button>change password</button></p>
</form>
<form action="sendVerCode" onsubmit="return send(this)">
<p><label>userPhone <input name="userPhone"/></label> <button>send code</button></p>
</form>
<form action="updatePayPassword" onsubmit="return send(this)">
<p><label>paypasword <input name="paypasword" type="password"/></label></p>
<p><label>verCode <input name="verCode"/></label></p>
<p><button>change pay password</button></p>
</form>
<form action="bindPhoneNumber" onsubmit="return send(this)">
<p><label>phoneNumber <input name="phoneNumber"/></label></p>
<p><label>verCode <input name="verCode"/></label></p>
<p><button>bind phone</button></p>
</form>
<form action="unbindPhoneNumber" onsubmit="return send(this)">
<p><label>verCode <input name="verCode"/></label> <button>unbind phone</button></p>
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
