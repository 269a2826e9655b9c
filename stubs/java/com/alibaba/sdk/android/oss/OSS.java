/*
 * Declares only upload and URL calls; the real interface has many more.
 */
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/** Stand-in for Alibaba OSS's OSS client interface. */
public interface OSS {
    OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);

    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;

    String presignPublicObjectURL(String bucketName, String objectKey);
}
