/*
 * Fetches text from remote HTTP endpoints by sending POST requests with fixed form fields, and
 * returns each response body as a string. Every getData method follows the same steps: take the
 * current millisecond time and a random double, hash them with a fixed suffix through MD5, send
 * all three as headers along with the form body, and block until the reply arrives. The methods
 * differ only in URL and form fields. All of them share the single static client and return null
 * after printing the stack trace if anything throws. main runs getData7 and prints its result.
 */
package com.peldevo.paint.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CourseTest {
    /**
     * One static client is shared by every request method, so they all use the same connection
     * pool and settings. Because it is public and mutable, replacing it changes how all later
     * calls are sent.
     */
    public static OkHttpClient mClient = new OkHttpClient();
    /**
     * Returns the digest as lowercase hex, so a 16-byte MD5 result always gives 32 characters. The
     * input is encoded with the platform default charset, so non-ASCII input can hash differently
     * on different machines. Any exception, including a NullPointerException from a null argument,
     * is caught and yields the empty string.
     */
    public static String MD5(String data) {
        String digestHexStr = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data.getBytes());
            byte[] digest = md5.digest();
            StringBuilder hexStr = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF turns the signed byte into an int from 0 to 255 before
                // formatting. For example, byte -1 becomes 255 and prints as "ff", where a
                // negative value would not give two hex digits.
                hexStr.append(String.format("%02x", b & 0xFF));
            }
            digestHexStr = hexStr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return digestHexStr;
    }

    public static String getData0() {
        // The same time value is hashed and sent in the time header. Reading the clock twice could
        // make the header and the token disagree.
        long time = new Date().getTime();
        // The value lies in [0, 1). Both the token and the requestno header use its
        // Double.toString form, for example "0.5", so they match exactly.
        double requestNo = new Random().nextDouble();
        // request token: MD5 of timestamp, request number and salt
        String   tokenSource = time + "PC" + requestNo + "<TOKEN_SALT>";
        // For time 1000 and requestNo 0.5, the hashed source is "1000PC0.5" followed by the fixed
        // suffix.
        String   token = MD5(tokenSource);
        try {
            FormBody body = new FormBody.Builder()
                    .add("preferenceId", "34")
                    .add("memberID", "0")
                    .build();

            // The headers carry exactly the values that went into the token, which lets the
            // receiver recompute the hash from time and requestno.
            Request request = new Request.Builder()
                    .addHeader("time", time + "")
                    .addHeader("requestno", requestNo + "")
                    .addHeader("token", token)
                    .addHeader("from", "1")
                    .url("https://appv2services.zgw.com/api//WJ/GetTodayPrice")
                    .post(body)
                    .build();

            // execute is synchronous and blocks the calling thread, so these methods must not run
            // on a thread that cannot wait for network I/O. An HTTP error status does not throw
            // here. Its body is returned like any other.
            Response response = mClient.newCall(request).execute();
            // string() reads the whole body into memory in one go.
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was caught. Callers must handle null, which is separate
        // from an empty body.
        return null;
    }

    /**
     * The only method whose form value comes from the caller. steelTypeId is sent as its decimal
     * string, so 3 becomes "3".
     */
    public static String getData2(int steelTypeId) {
        long time = new Date().getTime();
        double requestNo = new Random().nextDouble();
        String tokenSource = time + "PC" + requestNo + "<TOKEN_SALT>";
        String token = MD5(tokenSource);
        try {
            FormBody body = new FormBody.Builder()
                    .add("steeltypeid", steelTypeId + "")
                    .build();
            Request request = new Request.Builder()
                    .addHeader("time", time + "")
                    .addHeader("requestno", requestNo + "")
                    .addHeader("token", token)
                    .addHeader("from", "1")
                    .url("https://hq.zgw.com/NetworkChart/V2GetCity")
                    .post(body)
                    .build();

            Response response = mClient.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The next four methods post to the same endpoint, with type set to 1, 2, 3 and then 4. Each
     * keeps the previous method's fields and adds more.
     */
    public static String getData3() {
        long time = new Date().getTime();
        double requestNo = new Random().nextDouble();
        String tokenSource = time + "PC" + requestNo + "<TOKEN_SALT>";
        String token = MD5(tokenSource);
        try {
            FormBody body = new FormBody.Builder()
                    .add("steeltypeid", "3")
                    .add("type", "1")
                    .add("cityid", "1080100")
                    .build();
            Request request = new Request.Builder()
                    .addHeader("time", time + "")
                    .addHeader("requestno", requestNo + "")
                    .addHeader("token", token)
                    .addHeader("from", "1")
                    .url("https://hq.zgw.com/NetworkChart/V2AjaxInfo")
                    .post(body)
                    .build();

            Response response = mClient.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getData4() {
        long time = new Date().getTime();
        double requestNo = new Random().nextDouble();
        String tokenSource = time + "PC" + requestNo + "<TOKEN_SALT>";
        String token = MD5(tokenSource);
        try {
            // Keys such as "local[0]" are sent as literal names. FormBody form-encodes the
            // brackets and the non-ASCII values, so the server sees indexed array entries.
            FormBody body = new FormBody.Builder()
                    .add("steeltypeid", "3")
                    .add("type", "2")
                    .add("cityid", "1080100")
                    .add("local[0]", "包钢")
                    .add("local[1]", "天钢")
                    .build();
            Request request = new Request.Builder()
                    .addHeader("time", time + "")
                    .addHeader("requestno", requestNo + "")
                    .addHeader("token", token)
                    .addHeader("from", "1")
                    .url("https://hq.zgw.com/NetworkChart/V2AjaxInfo")
                    .post(body)
                    .build();

            Response response = mClient.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getData5() {
        long time = new Date().getTime();
        double requestNo = new Random().nextDouble();
        String tokenSource = time + "PC" + requestNo + "<TOKEN_SALT>";
        String token = MD5(tokenSource);
        try {
            // Adds the steelname_id pair to the type 3 request, keeping the same city and local
            // values.
            FormBody body = new FormBody.Builder()
                    .add("steeltypeid", "3")
                    .add("type", "3")
                    .add("cityid", "1080100")
                    .add("local[0]", "包钢")
                    .add("local[1]", "天钢")
                    .add("steelname_id[0]", "13")
                    .add("steelname_id[1]", "14")
                    .build();
            Request request = new Request.Builder()
                    .addHeader("time", time + "")
                    .addHeader("requestno", requestNo + "")
                    .addHeader("token", token)
                    .addHeader("from", "1")
                    .url("https://hq.zgw.com/NetworkChart/V2AjaxInfo")
                    .post(body)
                    .build();

            Response response = mClient.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getData6() {
        long time = new Date().getTime();
        double requestNo = new Random().nextDouble();
        String tokenSource = time + "PC" + requestNo + "<TOKEN_SALT>";
        String token = MD5(tokenSource);
        try {
            // Adds the spec_id pair to the type 4 request.
            FormBody body = new FormBody.Builder()
                    .add("steeltypeid", "3")
                    .add("type", "4")
                    .add("cityid", "1080100")
                    .add("local[0]", "包钢")
                    .add("local[1]", "天钢")
                    .add("steelname_id[0]", "13")
                    .add("steelname_id[1]", "14")
                    .add("spec_id[0]", "2541")
                    .add("spec_id[1]", "25")
                    .build();
            Request request = new Request.Builder()
                    .addHeader("time", time + "")
                    .addHeader("requestno", requestNo + "")
                    .addHeader("token", token)
                    .addHeader("from", "1")
                    .url("https://hq.zgw.com/NetworkChart/V2AjaxInfo")
                    .post(body)
                    .build();

            Response response = mClient.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts to a different endpoint, with every field from getData6 plus material_id, datetype,
     * date and initialize. All values are fixed in the code.
     */
    public static String getData7() {
        long time = new Date().getTime();
        double requestNo = new Random().nextDouble();
        String tokenSource = time + "PC" + requestNo + "<TOKEN_SALT>";
        String token = MD5(tokenSource);
        try {
            FormBody body = new FormBody.Builder()
                    .add("steeltypeid", "3")
                    .add("type", "4")
                    .add("cityid", "1080100")
                    .add("local[0]", "包钢")
                    .add("local[1]", "天钢")
                    .add("steelname_id[0]", "13")
                    .add("steelname_id[1]", "14")
                    .add("spec_id[0]", "2541")
                    .add("spec_id[1]", "25")
                    .add("material_id[0]", "27")
                    .add("datetype", "0")
                    .add("date", "2024-10-15 - 2024-10-15")
                    .add("initialize", "0")
                    .build();
            Request request = new Request.Builder()
                    .addHeader("time", time + "")
                    .addHeader("requestno", requestNo + "")
                    .addHeader("token", token)
                    .addHeader("from", "1")
                    .url("https://hq.zgw.com/NetworkChart/get_info")
                    .post(body)
                    .build();

            Response response = mClient.newCall(request).execute();
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs one request and prints the result. If the request failed, it prints "null".
     */
    public static void main(String[] args) throws NoSuchAlgorithmException {
        String result = getData7();
        System.out.println(result);
    }

}
