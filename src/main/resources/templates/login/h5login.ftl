<h1>h5 login</h1>
<form id="loginForm" action="loginIn.json" method="post">
<input type="hidden" name="redirectURL" value="${(redirectURL)!}"/>
<p><label>loginName <input name="loginName"/></label></p>
<p><label>passwd <input name="passwd" type="password"/></label></p>
<p><button type="submit">login</button></p>
</form>
