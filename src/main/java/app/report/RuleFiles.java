package app.report;

import android.text.TextUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import me.app.automation.AA;

/**
 * Where a subscription's rules zip is kept: "rules_" + the md5 of its url + ".zip" in the app's
 * files dir; an empty url has no file ("").
 */
public final class RuleFiles {

    public static String getPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return new File(AA.appContext.getFilesDir(), "rules_" + hex(md5().digest(url.getBytes(StandardCharsets.UTF_8))) + ".zip").getPath();
    }

    /** A new MD5 digest. */
    public static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The digest in lower-case hex. */
    public static String hex(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
