// Stand-in for the app's backend (stubs/backend): a small in-memory HTTP server on 127.0.0.1.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend (stubs/backend): the content an operator would have entered in
 * the real backend (levels, help pages, agreements, feedback and report types, guide and banner
 * images, about-us, the first notice and version), and a small PNG writer for the images it serves.
 */
final class Content {

    static final List<Map<String, Object>> LEVELS = list(
        item("id", "1", "name", "新手骑友"),
        item("id", "2", "name", "进阶骑友"),
        item("id", "3", "name", "资深骑友"));

    /** Only "name": FeedbackTypeAdapter shows the name when the title is empty and leaves the text blank when both are set. */
    static final List<Map<String, Object>> FEEDBACK_TYPES = list(
        item("id", "1", "name", "功能异常"),
        item("id", "2", "name", "产品建议"),
        item("id", "3", "name", "定位问题"),
        item("id", "4", "name", "其他"));

    static final List<Map<String, Object>> REPORT_TYPES = list(
        item("id", "1", "name", "色情低俗"),
        item("id", "2", "name", "违法违规"),
        item("id", "3", "name", "虚假信息"),
        item("id", "4", "name", "其他"));

    static final List<Map<String, Object>> HELP = list(
        item("id", "1", "title", "如何发起骑行？",
            "content", "<p>在首页点击“发起”，填写小组名称、简介并上传封面，系统会生成一个暗号。把暗号告诉队友，队友即可加入。</p>"),
        item("id", "2", "title", "如何加入骑行小组？",
            "content", "<p>在首页点击“加入”，输入队长提供的暗号即可加入小组，每个小组最多50人。</p>"),
        item("id", "3", "title", "如何邀请队友？",
            "content", "<p>队长在“我的小组”中点击最后的“+”，输入队友的用户号搜索并邀请，队友在消息中接受邀请后加入。</p>"),
        item("id", "4", "title", "对讲听不到声音怎么办？",
            "content", "<p>请确认已授予录音权限，并在地图页打开“开启对讲”。队长可在小组信息中统一设置实时对讲。</p>"));

    /** Agreements by configName (GET) and by category_id (POST). */
    static final Map<String, String[]> AGREEMENTS = new LinkedHashMap<>();

    static {
        String[] user = {"用户协议", "<h3>恒疆用户协议</h3><p>欢迎使用恒疆。使用本应用即表示您同意遵守本协议："
            + "请文明骑行、遵守交通法规，不得利用本应用发布违法信息。</p>"};
        String[] privacy = {"隐私政策", "<h3>恒疆隐私政策</h3><p>为向您提供组队骑行服务，我们会在您使用时收集手机号、"
            + "位置信息和录音权限。位置仅在骑行小组内共享，您可随时关闭队友位置显示或注销账号。</p>"};
        AGREEMENTS.put("userAgreement", user);
        AGREEMENTS.put("privacyPolicy", privacy);
        AGREEMENTS.put("1", user);
        AGREEMENTS.put("2", privacy);
        AGREEMENTS.put("8", new String[] {"团队规则", "<p>邀请好友注册即成为您的团队成员，团队数据每日更新。</p>"});
        AGREEMENTS.put("15", new String[] {"注册协议", user[1]});
    }

    static final String ABOUT = "恒疆是一款组队骑行应用：发起或加入骑行小组，在地图上查看队友位置，"
        + "通过实时对讲与队友交流。";
    static final String CANCEL_RULE = "注销后账号信息将被清除且无法恢复，请确认账号内无未完成的骑行。";

    /** Guide images (positionType 1) and home banners (positionType 2): {positionType, object key}. */
    static final String[][] SWIPERS = {
        {"1", "static/guide1.png"}, {"1", "static/guide2.png"}, {"1", "static/guide3.png"},
        {"2", "static/banner1.png"}, {"2", "static/banner2.png"}};

    static void seed(BackendState s) {
        int[][] colors = {{0x2E7DFF, 0x7FB2FF}, {0x12B886, 0x8CE99A}, {0xF76707, 0xFFC078}};
        for (int i = 0; i < 3; i++) {
            s.objects.put("static/guide" + (i + 1) + ".png",
                new BackendState.StoredObject(gradient(360, 640, colors[i][0], colors[i][1]), "image/png"));
        }
        for (int i = 0; i < 2; i++) {
            s.objects.put("static/banner" + (i + 1) + ".png",
                new BackendState.StoredObject(gradient(690, 300, colors[i + 1][0], colors[i][1]), "image/png"));
        }
        s.objects.put("static/logo.png", new BackendState.StoredObject(gradient(120, 120, 0x2E7DFF, 0x12B886), "image/png"));
        s.addNotice("欢迎使用恒疆", "<p>恒疆骑行上线啦！发起或加入骑行小组，与队友实时对讲、共享位置。</p>");
        s.addVersion(1, "1.0.0", "首个版本", false);
    }

    @SafeVarargs
    static List<Map<String, Object>> list(Map<String, Object>... items) {
        return new ArrayList<>(List.of(items));
    }

    static Map<String, Object> item(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static byte[] gradient(int w, int h, int top, int bottom) {
        return png(w, h, (x, y) -> {
            int rgb = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                int a = (top >> shift) & 0xff, b = (bottom >> shift) & 0xff;
                rgb |= (a + (b - a) * y / Math.max(1, h - 1)) << shift;
            }
            return rgb;
        });
    }

    /** Writes an 8-bit RGB PNG whose pixel colours come from {@code pixel(x, y)}. */
    static byte[] png(int w, int h, IntBinaryOperator pixel) {
        byte[] raw = new byte[h * (w * 3 + 1)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                int rgb = pixel.applyAsInt(x, y);
                raw[p++] = (byte) (rgb >> 16);
                raw[p++] = (byte) (rgb >> 8);
                raw[p++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
