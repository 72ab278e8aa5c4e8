<h1>no resource</h1>
<p><a href="${(redirectURL)!}">back</a></p>
