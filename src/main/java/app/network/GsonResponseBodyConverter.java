/*
 * Turns a response body into the declared type in two passes. It first reads the body as the
 * NormalResult envelope and throws a DataException for a failed result, then parses the same text
 * again with the type's Gson adapter.
 */
package app.network;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.albelio.cloudmp.http.DataException;
import com.albelio.cloudmp.model.NormalResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        // string() reads the whole body at once so that the text can be parsed twice; the
        // underlying stream cannot be read again.
        String response = value.string();

        // An empty body is reported as a DataException with code "101" and a message that the
        // server did not respond.
        if (StringUtils.isEmpty(response)) {
            value.close();
            throw new DataException("101", "服务器未响应，请稍后再试");
        }

        NormalResult result = GsonUtils.fromJson(response, NormalResult.class);

        // A failed result with an empty code is not thrown here and goes on to be parsed as T.
        if (!result.isSuccess() && !StringUtils.isEmpty(result.getCode())) {
            throw new DataException(result.getCode(), result.getMsg());
        }

        Charset charset = UTF_8;
        MediaType contentType = value.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF_8);
        }

        // Re-encodes the string with the declared charset and decodes it with the same one; these
        // must match for non-ASCII text.
        ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(bis, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
