/*
 * Wraps the EasyHttp client in one method per request shape. Each method builds an EasyRequest
 * from the URL, parameters or body, media type and callbacks, then hands it to the shared EasyHttp
 * instance as a GET, POST, download or upload. Most methods add an Authorization header made of
 * "bearer " plus the token stored under "Authorization" in SpUtil. That token is read on every
 * call, so a newly stored token is used by the next request, and with none stored the header is
 * just "bearer ". The two downloads, requestDataNoHeader, requestGetDataNoHeader and
 * requestGetData(url, ...) send no such header. T only types the success callback's result.
 */
package com.zalnomex.xmind.utils;

import android.os.Environment;

import com.zalnomex.xmind.MyApplication;
import com.liwy.easyhttp.EasyHttp;
import com.liwy.easyhttp.callback.OnDownloadCallback;
import com.liwy.easyhttp.callback.OnErrorCallback;
import com.liwy.easyhttp.callback.OnSuccessCallback;
import com.liwy.easyhttp.common.EasyFile;
import com.liwy.easyhttp.common.EasyRequest;
import com.liwy.easyhttp.common.ProcessUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EasyRequestUtil<T> {

    /**
     * Saves into the root of external storage with no file name set, and the Accept-Encoding
     * identity header asks the server for an uncompressed body.
     */
    public void download(String url, Map<String, Object> pamars, final OnDownloadCallback<File> onDownloadCallback) {
        String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath().toString();
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setParams(pamars)
                .setUrl(url)
                .setSaveDir(saveDir)
                .addHeader("Accept-Encoding", "identity")
                .setOnDownloadCallback(onDownloadCallback)
                .build();
        EasyHttp.getInstance().download(easyRequest);
    }

    /**
     * Unlike the other download, the caller chooses the folder and file name, and no parameters or
     * extra headers are sent.
     */
    public void download(String url, String saveDir, String filenName, final OnDownloadCallback<File> onDownloadCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setSaveDir(saveDir)
                .setFileName(filenName)
                .setOnDownloadCallback(onDownloadCallback)
                .build();
        EasyHttp.getInstance().download(easyRequest);
    }

    /**
     * Sends the parameters together with a caller-built EasyFile in one upload request.
     */
    public void upload(String url, Map<String, Object> pamars, EasyFile filePath, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setParams(pamars)
                .addUploadFile(filePath)
                .addHeader("Authorization", "bearer " + SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", ""))
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();

        EasyHttp.getInstance().upload(easyRequest);
    }

    public void upload(String url, String filePath, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        // Wraps the local path in an EasyFile whose other fields are fixed to "file", "image" and
        // the image/png media type, whatever file the path names.
        EasyFile filePath2 = new EasyFile("file", "image", "image/png", new File(filePath));
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .addUploadFile(filePath2)
                .addHeader("Authorization", "bearer " + SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", ""))
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();

        EasyHttp.getInstance().upload(easyRequest);
    }

    public void requestData(String method, String url, Map<String, Object> pamars, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setParams(pamars)
                .setMediaType("json")
                .addHeader("Authorization", "bearer " + SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", ""))
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();
        // Only the exact uppercase string "GET" sends a GET, and any other value, including "get"
        // or null, sends a POST.
        if ("GET".equals(method)) {
            EasyHttp.getInstance().get(easyRequest);
        } else {
            EasyHttp.getInstance().post(easyRequest);
        }
    }

    /**
     * Behaves like the four-argument requestData with the method fixed to POST.
     */
    public void requestData(String url, Map<String, Object> pamars, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setParams(pamars)
                .setMediaType("json")
                .addHeader("Authorization", "bearer " + SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", ""))
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();
        EasyHttp.getInstance().post(easyRequest);
    }

    /**
     * Same POST as requestData(url, params, ...) but without the Authorization header.
     */
    public void requestDataNoHeader(String url, Map<String, Object> pamars, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setParams(pamars)
                .setMediaType("json")
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();
        EasyHttp.getInstance().post(easyRequest);
    }

    /**
     * Sends a GET carrying both the parameters and the Authorization header.
     */
    public void requestGetData(String url, Map<String, Object> pamars, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setParams(pamars)
                .setMediaType("json")
                .addHeader("Authorization", "bearer " + SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", ""))
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();
        EasyHttp.getInstance().get(easyRequest);
    }

    /**
     * Sends a GET with no parameters, and differs from requestGetData(url, ...) below only by
     * adding the Authorization header.
     */
    public void requestGETData(String url, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setMediaType("json")
                .addHeader("Authorization", "bearer " + SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", ""))
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();
        EasyHttp.getInstance().get(easyRequest);
    }

    public void requestGetData(String url, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setMediaType("json")
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();
        EasyHttp.getInstance().get(easyRequest);
    }

    public void requestBodyData(String url, Map<String, Object> pamars, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        // Serializes the map to JSON and sends it as the raw request body with a UTF-8 JSON
        // content type, instead of passing it as params the way requestData does.
        String json = ProcessUtils.map2json(pamars);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .requestBody(requestBody)
                .setMediaType("json")
                .addHeader("Authorization", "bearer " + SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", ""))
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();
        EasyHttp.getInstance().post(easyRequest);
    }

    /**
     * Sends a GET with parameters and no Authorization header, and it is the only method that tags
     * its request, with "testTag".
     */
    public void requestGetDataNoHeader(String url, Map<String, Object> pamars, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setParams(pamars)
                .setMediaType("json")
                .setTag("testTag")
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();
        EasyHttp.getInstance().get(easyRequest);
    }

    /**
     * Sends an authorized GET with no parameters, using the "form" media type instead of "json".
     */
    public void requestData(String url, final OnSuccessCallback<T> onSuccessCallback, final OnErrorCallback onErrorCallback) {
        EasyRequest easyRequest = EasyHttp.getBuilder()
                .setUrl(url)
                .setMediaType("form")
                .addHeader("Authorization", "bearer " + SpUtil.getInstance(MyApplication.getApplication()).getSpString("Authorization", ""))
                .setOnSuccessCallback(onSuccessCallback)
                .setOnErrorCallback(onErrorCallback)
                .build();
        EasyHttp.getInstance().get(easyRequest);
    }
}
