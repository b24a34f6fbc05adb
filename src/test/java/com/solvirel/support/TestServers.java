/*
 * Starts the auth server, the API and the web front lazily, each at most once per JVM, on port 0
 * so each gets a free port, all against the test database that prepareDb readies by running a
 * shell script once. The front is started with the other two servers' URLs, so frontUrl starts
 * them first; the API is given an in-memory GreenMail SMTP server on a dynamic port. Alongside are
 * JDBC helpers for a test's own rows, OAuth token and API calls over one shared HttpClient, and a
 * cookie-keeping Browser that picks up and resends the CSRF token the way the front's pages do.
 */
package com.solvirel.support;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.solvirel.baseapi.urpBaseApiApplication;
import com.solvirel.baseauth.urpBaseAuthApplication;
import com.solvirel.basefront.urpBaseFrontApplication;

import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.web.context.WebServerApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Starts the programs once per test JVM, on free ports, against a test database that
 * scripts/prepare-db.sh prepares (name: system property itms.test.db, default itms_test).
 */
public final class TestServers {

	public static final String DB = System.getProperty("itms.test.db", "itms_test");
	/**
	 * MariaDB on the local default port; db() connects as root with an empty password.
	 */
	public static final String JDBC_URL = "jdbc:mariadb://127.0.0.1:3306/" + DB;
	public static final ObjectMapper JSON = new ObjectMapper();

	/**
	 * Set only after the script exits with 0, so a failed run makes the next call try again; read
	 * and written only inside the synchronized prepareDb.
	 */
	private static boolean dbReady;
	/**
	 * These three URLs are null until their server has started; they are read and set only inside
	 * synchronized methods, so two test threads never start the same server twice.
	 */
	private static String authUrl;
	private static String apiUrl;
	private static String frontUrl;
	/** the SMTP server of the API's settings in tests */
	public static GreenMail MAIL;

	private TestServers() {
	}

	public static synchronized void prepareDb() throws Exception {
		if (dbReady) return;
		// The script path is relative to the working directory, so tests must run from the project
		// root; inheritIO puts the script's output in the test log, and waitFor blocks until it is
		// done.
		Process p = new ProcessBuilder("sh", "scripts/prepare-db.sh", DB).directory(new File(".")).inheritIO().start();
		if (p.waitFor() != 0) throw new IllegalStateException("scripts/prepare-db.sh failed");
		dbReady = true;
	}

	/** root connection to the test database, for a test's own rows */
	public static Connection db() throws Exception {
		prepareDb();
		// allowMultiQueries lets one sql() string hold several statements separated by semicolons;
		// every call opens a new connection, which the caller must close.
		return DriverManager.getConnection(JDBC_URL + "?allowMultiQueries=true", "root", "");
	}

	public static void sql(String sql, Object... params) throws Exception {
		// Parameters bind in order to the 1-based placeholders; the connection is closed after one
		// statement, so with JDBC's default autocommit the row is already visible to the running
		// servers.
		try (Connection c = db(); var ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			ps.execute();
		}
	}

	/** the first column of the first row of a query, as a String (null: no row) */
	public static String one(String sql, Object... params) throws Exception {
		try (Connection c = db(); var ps = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			try (var rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/** an INSERT; returns the generated key */
	public static int insert(String sql, Object... params) throws Exception {
		try (Connection c = db(); var ps = c.prepareStatement(sql, java.sql.Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
			ps.executeUpdate();
			try (var rs = ps.getGeneratedKeys()) {
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	/** a user of the member table, with one authority; returns its uniqId */
	public static String addUser(String id, String password, String authorCode) throws Exception {
		// For example, id "admin" and nanoTime 123456789012345 give "T_admin_123456789012345",
		// which is cut to the first 20 characters, "T_admin_123456789012".
		String uniqId = ("T_" + id + "_" + System.nanoTime()).substring(0, 20);
		// Clearing the id first lets a test that runs again recreate its user instead of adding a
		// second row with the same EMPLYR_ID.
		sql("DELETE FROM COMTNEMPLYRINFO WHERE EMPLYR_ID = ?", id);
		// The password is stored as a BCrypt hash, which the login path compares against; ESNTL_ID
		// carries uniqId, which the security row below refers to.
		sql("INSERT INTO COMTNEMPLYRINFO (EMPLYR_ID, USER_NM, PASSWORD, EMAIL_ADRES, ESNTL_ID) VALUES (?, ?, ?, ?, ?)",
			id, "테스트 " + id, new org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder().encode(password), id + "@localhost", uniqId);
		sql("INSERT INTO COMTNEMPLYRSCRTYESTBS (SCRTY_DTRMN_TRGET_ID, MBER_TY_CODE, AUTHOR_CODE) VALUES (?, 'USR03', ?)", uniqId, authorCode);
		return uniqId;
	}

	/**
	 * The fixed port and database arguments come first and the caller's follow; the context is
	 * never closed, so the server lives until the JVM ends, and the real port is read from the
	 * embedded web server once run has returned.
	 */
	static String start(Class<?> app, String... args) {
		String[] all = new String[args.length + 2];
		all[0] = "--server.port=0";
		all[1] = "--primarydb.jdbcUrl=" + JDBC_URL;
		System.arraycopy(args, 0, all, 2, args.length);
		ConfigurableApplicationContext ctx = SpringApplication.run(app, all);
		return "http://localhost:" + ((WebServerApplicationContext) ctx).getWebServer().getPort();
	}

	public static synchronized String auth() throws Exception {
		if (authUrl == null) {
			// The database is prepared before the application starts, so its schema exists when
			// the context comes up.
			prepareDb();
			authUrl = start(urpBaseAuthApplication.class);
		}
		return authUrl;
	}

	public static synchronized String apiUrl() throws Exception {
		if (apiUrl == null) {
			prepareDb();
			// GreenMail must be running before the API starts, because its dynamic port is passed
			// in as spring.mail.port; MAIL stays null until apiUrl() is first called.
			MAIL = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
			MAIL.start();
			apiUrl = start(urpBaseApiApplication.class, "--spring.config.name=api", "--spring.mail.port=" + MAIL.getSmtp().getPort());
		}
		return apiUrl;
	}

	/** the test front's upload folder (under target/, so that the checkout's upload/ stays as it is) */
	public static final String UPLOAD = System.getProperty("user.dir") + "/target/test-upload/";

	/** the web front, pointed at the auth server and the API above, storing its files under UPLOAD */
	public static synchronized String frontUrl() throws Exception {
		if (frontUrl == null) {
			// auth() and apiUrl() run inside this synchronized method on the same class lock,
			// which is reentrant, so the first call here starts all three servers in turn; both
			// upload paths point under UPLOAD.
			frontUrl = start(urpBaseFrontApplication.class, "--spring.config.name=front", "--custom.auth_server=" + auth(), "--custom.api_server=" + apiUrl(),
				"--custom.path.phy_svy=" + UPLOAD + "svy/", "--Globals.fileStorePath=" + UPLOAD + "file/");
		}
		return frontUrl;
	}

	/** the first group of each match, in page order */
	public static List<String> all(String html, String regex) {
		List<String> out = new ArrayList<>();
		// Only group 1 is kept, so the regex needs a capturing group; for example href="([^"]+)"
		// on a page with two links gives both targets, in order.
		Matcher m = Pattern.compile(regex).matcher(html);
		while (m.find()) out.add(m.group(1));
		return out;
	}

	/** a new browser on the front: its own cookies (session), no login yet */
	public static Browser browser() throws Exception {
		// Each call builds a new HttpClient with its own CookieManager, so two browsers hold
		// separate sessions.
		return new Browser(frontUrl());
	}

	/**
	 * A browser on the front: keeps its cookies; a page (get, post) asks for text/html, a script's call (fetch, postJson,
	 * multipart) for any type, as a page's fetch does; does not follow redirects (follow does, one step). Paths are the
	 * front's ("/main/mainPage.do"). Its POSTs carry the CSRF token of the last page that showed one, as the pages' forms
	 * (_csrf) and scripts (header X-CSRF-TOKEN) send it.
	 */
	public static final class Browser {
		/**
		 * Matches either a form's hidden _csrf input or a script's 'X-CSRF-TOKEN': '…' literal,
		 * and captures the token up to the next quote.
		 */
		private static final Pattern CSRF = Pattern.compile("(?:name=\"_csrf\" value=\"|'X-CSRF-TOKEN': ')([^\"']+)");
		private final String base;
		/**
		 * A default HttpClient does not follow redirects, which lets tests inspect a 302 and its
		 * Location.
		 */
		private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
		/**
		 * Empty until a page shows a token, so a POST sent before any page carries an empty token.
		 */
		private String csrf = "";

		Browser(String base) {
			this.base = base;
		}

		public HttpResponse<String> get(String path) throws Exception {
			return send(HttpRequest.newBuilder(uri(path)).GET(), "text/html");
		}

		/** a form POST of name, value pairs */
		public HttpResponse<String> post(String path, String... kv) throws Exception {
			// The token is appended to the body without URL encoding; with no pairs the body
			// starts with "&_csrf=".
			return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form(fields(kv)) + "&_csrf=" + csrf)), "text/html");
		}

		/** a script's GET (a page's fetch) */
		public HttpResponse<String> fetchGet(String path) throws Exception {
			return send(HttpRequest.newBuilder(uri(path)).GET(), "*/*");
		}

		/** a script's form-encoded POST (a page's fetch) */
		public HttpResponse<String> fetch(String path, String... kv) throws Exception {
			// A script sends the token as a header, so the body holds only the given pairs.
			return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/x-www-form-urlencoded").header("X-CSRF-TOKEN", csrf)
				.POST(HttpRequest.BodyPublishers.ofString(form(fields(kv)))), "*/*");
		}

		/** a JSON POST, as the screens' scripts make it */
		public HttpResponse<String> postJson(String path, Object body) throws Exception {
			return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/json").header("X-CSRF-TOKEN", csrf)
				.POST(HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(body))), "*/*");
		}

		/** a multipart form POST of name, value pairs and one file (fileField empty: no file) */
		public HttpResponse<String> multipart(String path, String fileField, String fileName, byte[] content, String... kv) throws Exception {
			// The boundary is built from nanoTime and must not occur in any value or in the file's
			// bytes.
			String boundary = "----itmsTest" + System.nanoTime();
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			// The _csrf part always comes first; names and values are written raw as UTF-8 with no
			// escaping of quotes.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"_csrf\"\r\n\r\n" + csrf + "\r\n").getBytes(StandardCharsets.UTF_8));
			// The pairs are read two at a time, so an odd number of arguments throws
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < kv.length; i += 2) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + kv[i] + "\"\r\n\r\n" + kv[i + 1] + "\r\n").getBytes(StandardCharsets.UTF_8));
			}
			if (!fileField.isEmpty()) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\"" + fileName
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				out.write(content);
				out.write("\r\n".getBytes(StandardCharsets.UTF_8));
			}
			// The closing delimiter is the boundary with a trailing "--".
			out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
			return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "multipart/form-data; boundary=" + boundary)
				.POST(HttpRequest.BodyPublishers.ofByteArray(out.toByteArray())), "*/*");
		}

		/** GET the Location of a redirect */
		public HttpResponse<String> follow(HttpResponse<String> res) throws Exception {
			// Location may be absolute or a bare path, since uri() handles both; a response
			// without it throws with its status code.
			return get(res.headers().firstValue("Location").orElseThrow(() -> new IllegalStateException("no redirect: " + res.statusCode())));
		}

		/** the login form's POST; returns the redirect that the login answers with */
		public HttpResponse<String> login(String id, String password) throws Exception {
			get("/");
			// The get("/") just before fetches the login page, which sets the session cookie and
			// the form's CSRF token that this POST then sends.
			return post("/", "userId", id, "password", password);
		}

		/** a login that must succeed */
		public Browser loggedIn(String id, String password) throws Exception {
			HttpResponse<String> res = login(id, password);
			String location = res.headers().firstValue("Location").orElse("");
			// A successful login answers with a 302 whose Location does not contain "error";
			// anything else throws with that Location.
			if (res.statusCode() != 302 || location.contains("error")) throw new IllegalStateException("login failed: " + location);
			follow(res);	// the page after the login, with the session's new CSRF token
			return this;
		}

		private URI uri(String path) {
			// A path starting with "http" is used as it is, as an absolute Location is; anything
			// else is joined onto the front's base URL.
			return URI.create(path.startsWith("http") ? path : base + path);
		}

		private HttpResponse<String> send(HttpRequest.Builder req, String accept) throws Exception {
			// Every response body is scanned and the first match replaces the token; a page
			// without one keeps the old token.
			HttpResponse<String> res = http.send(req.header("Accept", accept).build(), HttpResponse.BodyHandlers.ofString());
			Matcher m = CSRF.matcher(res.body());
			if (m.find()) csrf = m.group(1);
			return res;
		}
	}

	/** a JSON call on the API as the front makes it (bearer token, JSON body); null token for none */
	public static HttpResponse<String> apiCall(String path, String token, Object body) throws Exception {
		// Sent over the shared HTTP client with no cookies; the status is left for the caller to
		// check.
		HttpRequest.Builder req = HttpRequest.newBuilder(URI.create(apiUrl() + path))
			.header("Content-Type", "application/json")
			.POST(HttpRequest.BodyPublishers.ofString(JSON.writeValueAsString(body)));
		if (token != null) req.header("Authorization", "bearer " + token);
		// HTTP is declared further down, but static fields are set when the class initializes,
		// before any of these methods can run.
		return HTTP.send(req.build(), HttpResponse.BodyHandlers.ofString());
	}

	/** the "data" of a successful API call */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> api(String path, String token, Object body) throws Exception {
		HttpResponse<String> res = apiCall(path, token, body);
		if (res.statusCode() != 200) throw new IllegalStateException(path + " " + res.statusCode() + " " + res.body());
		// An unchecked cast; if the reply has no "data" key the result is null.
		return (Map<String, Object>) json(res.body()).get("data");
	}

	/** a map of keys and values */
	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		// Keys must be Strings or the cast throws; a repeated key overwrites its value but keeps
		// the place of its first occurrence.
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	// ----- HTTP -----

	public static final HttpClient HTTP = HttpClient.newHttpClient();

	public static String form(Map<String, String> fields) {
		// Each key and value is URL-encoded as UTF-8, with spaces as "+"; for example "a b" and
		// "c&d" give "a+b=c%26d", and a null value throws.
		return fields.entrySet().stream()
			.map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
			.collect(Collectors.joining("&"));
	}

	public static Map<String, String> fields(String... kv) {
		Map<String, String> m = new LinkedHashMap<>();
		// Pairs are taken two at a time in the order given, so the encoded form keeps that order.
		for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
		return m;
	}

	/** POST /oauth/token as client clientId/secretKey; returns the status and the JSON reply */
	public static HttpResponse<String> token(String... kv) throws Exception {
		// The client credentials are fixed and sent as HTTP Basic; getBytes uses the platform's
		// default charset.
		HttpRequest req = HttpRequest.newBuilder(URI.create(auth() + "/oauth/token"))
			.header("Authorization", "Basic " + Base64.getEncoder().encodeToString("clientId:secretKey".getBytes()))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(form(fields(kv)))).build();
		return HTTP.send(req, HttpResponse.BodyHandlers.ofString());
	}

	@SuppressWarnings("unchecked")
	public static Map<String, Object> json(String body) throws Exception {
		// The body must be a JSON object; an array, or anything that is not JSON, throws.
		return JSON.readValue(body, Map.class);
	}

	/** access token of a password login */
	public static String login(String id, String password) throws Exception {
		HttpResponse<String> res = token("grant_type", "password", "username", id, "password", password);
		if (res.statusCode() != 200) throw new IllegalStateException(res.body());
		// Any non-200 reply has already thrown above, so the reply here is the token response,
		// parsed as a map.
		return (String) json(res.body()).get("access_token");
	}

	/** the claims of a JWT, unverified */
	public static Map<String, Object> claims(String jwt) throws Exception {
		// Takes the middle, dot-separated part of the token and Base64url-decodes it; the URL
		// decoder also accepts it without padding, and the signature is never checked.
		return json(new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8));
	}
}
