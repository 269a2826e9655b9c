package com.calnelio.play.ui.mine.audio.record;

import com.calnelio.play.common.bean.OssInfoBean;

import io.reactivex.rxjava3.core.Observable;

/** Requests shared by the screens that upload files. */
public interface RecordAudioContract {
    /** The upload signature for the object store ("image", "audio", "video"). */
    interface Oss {
        Observable<OssInfoBean> getOssSign(String obj);
    }
}
