// Stand-in for the backend's token service: signs and checks HS256 JWTs with a "sub" claim.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HS256 JSON Web Tokens signed with a key made at start, so tokens of an earlier run fail. */
final class Jwt {

    private static final Base64.Encoder ENCODER = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DECODER = Base64.getUrlDecoder();

    private final byte[] key = new byte[32];

    Jwt() {
        new SecureRandom().nextBytes(key);
    }

    /** A token for the claims, valid for the given seconds from now. */
    String sign(JsonObject claims, long seconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject body = claims.deepCopy();
        body.addProperty("iat", now);
        body.addProperty("exp", now + seconds);
        String head = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
        String signed = head + "." + encode(body.toString());
        return signed + "." + ENCODER.encodeToString(mac(signed));
    }

    /** The claims of a token signed here and not expired, else null. */
    JsonObject verify(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] expected = mac(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, DECODER.decode(parts[2]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(
                    new String(DECODER.decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!claims.has("exp") || claims.get("exp").getAsLong() < System.currentTimeMillis() / 1000) {
                return null;
            }
            return claims;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] mac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String json) {
        return ENCODER.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }
}
