/*
 * Uploads run one after another on one shared thread, while the real client runs several at once.
 * The endpoint, credentials and configuration are ignored, and no ServiceException ever arises.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Alibaba OSS's OSSClient (com.aliyun.dpa:oss-android-sdk; an object-storage cloud).
 * An upload stores the file under the app's files dir as oss/<bucket>/<object key>; the object's
 * URL is that file's file: URL. asyncPutObject works on a background thread, as OSS does.
 */
public class OSSClient implements OSS {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final File root;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this(context, endpoint, credentialProvider, null);
    }

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        root = new File(context.getApplicationContext().getFilesDir(), "oss");
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(EXECUTOR.submit(() -> {
            PutObjectResult result;
            try {
                result = putObject(request);
            } catch (ClientException e) {
                if (callback != null) callback.onFailure(request, e, null);
                return;
            }
            if (callback != null) callback.onSuccess(request, result);
        }));
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException {
        // There is no bucket check: any bucket name and key simply become a local path.
        File target = new File(root, request.getBucketName() + "/" + request.getObjectKey());
        try {
            File dir = target.getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            try (InputStream in = new FileInputStream(request.getUploadFilePath()); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new ClientException(e);
        }
        return new PutObjectResult(presignPublicObjectURL(request.getBucketName(), request.getObjectKey()));
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return new File(root, bucketName + "/" + objectKey).toURI().toString();
    }
}
