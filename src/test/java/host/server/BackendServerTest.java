package host.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Job: the stand-in backend has one owner per path, and the note and text endpoints answer from one list each. */
public class BackendServerTest {

    private static final String SERVER = BackendServer.startOnce();

    @Test
    public void aPathIsRegisteredOnceOnly() {
        BackendServer.route("/test/RegisteredOnce", req -> BackendServer.ok(null));
        try {
            BackendServer.route("/TEST/registeredonce/", req -> BackendServer.ok(null));
            fail("a second registration of the path was taken");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("/TEST/registeredonce/"));
        }
    }

    @Test
    public void notesAreTheCountrysOwn() throws IOException {
        JsonObject korea = get("/v3/api/Content/GetImportantNote?isHtml=true&id=14");
        assertEquals(1, korea.get("ErrCode").getAsInt());
        JsonObject note = korea.getAsJsonObject("Response");
        assertTrue(note.get("H_Description").getAsString().startsWith("&lt;p&gt;国际运费按包裹实际重量计算"));
        assertEquals(14, note.get("H_Id").getAsInt());
        assertFalse(note.has("country"));
        assertEquals("海外代购：提交商品链接后，客服将在24小时内审核并报价。",
                get("/v3/api/Content/GetImportantNote?id=3").getAsJsonObject("Response").get("H_Description").getAsString());
        assertEquals("日本千叶县市川市 示例仓库1F",
                get("/v4/api/Content/GetImportantNote?id=14").getAsJsonObject("Response").get("H_Description").getAsString());
        assertEquals("503-000-0000",
                get("/v5/api/Content/GetImportantNote?id=14").getAsJsonObject("Response").get("H_Description").getAsString());
        JsonObject none = get("/v5/api/Content/GetImportantNote?id=18");
        assertEquals(0, none.get("ErrCode").getAsInt());
        assertEquals("内容不存在", none.get("ErrMsg").getAsString());
    }

    @Test
    public void textsAnswerByQueryAndByPath() throws IOException {
        JsonObject guide = get("/v3/api/Content/GetDescription/3877?isHtml=true").getAsJsonObject("Response");
        assertEquals("<p>使用手机号即可注册。</p>", guide.get("content_app").getAsString());
        JsonObject daigou = get("/v3/api/Content/GetDescription/?id=152&isHtml=false").getAsJsonObject("Response");
        assertEquals("代购车须知", daigou.get("title").getAsString());
        assertEquals(daigou.get("content").getAsString(), daigou.get("content_app").getAsString());
        assertEquals("<p>本协议是您与示例商城之间关于使用本平台服务的约定。</p>",
                get("/v3/api/Content/GetDescription/?id=147").getAsJsonObject("Response").get("content").getAsString());
        assertEquals(0, get("/v3/api/Content/GetDescription/9999?").get("ErrCode").getAsInt());
    }

    @Test
    public void calPointReadsTheUserId() throws IOException {
        JsonObject nobody = get("/v2/api/Order/CalPoint?id=99999");
        assertEquals(0, nobody.get("ErrCode").getAsInt());
        assertEquals("请先登录", nobody.get("ErrMsg").getAsString());
        JsonObject points = get("/v2/api/Order/CalPoint?id=2");
        assertEquals(1, points.get("ErrCode").getAsInt());
        long all = points.getAsJsonObject("Response").get("all").getAsLong();
        assertEquals(all / 100 * 100, points.getAsJsonObject("Response").get("use").getAsLong());
        assertEquals(100, points.getAsJsonObject("Response").get("standard").getAsLong());
        assertEquals(Store.money(all / 100), points.get("ErrMsg").getAsString());
    }

    private static JsonObject get(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new JsonParser().parse(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }
}
