package app.core.cache.data;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import app.core.cache.mode.ThreadMode2;

public interface Photo {
    /**
     * 주어진 registry에 provider를 등록합니다.
     *
     * @param adRegistry provider 목록을 관리하는 개체
     */
    @MainThread
    void register(@NonNull AdRegistry adRegistry);


    @MainThread
    @NonNull ThreadMode2 threadMode();
}
